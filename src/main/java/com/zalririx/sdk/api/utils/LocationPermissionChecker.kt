package com.zalririx.sdk.api.utils

/** Which location permission the host app holds. */
interface LocationPermissionChecker {
    enum class LocationPermission {
        /** Only the approximate location may be read. */
        COARSE,
        /** The precise location may be read. */
        FINE,
    }
}
