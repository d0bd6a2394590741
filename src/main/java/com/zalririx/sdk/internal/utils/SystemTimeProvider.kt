/*
 * Exposes a single enum-backed wall clock that reports the current instant on each now call.
 */
package com.zalririx.sdk.internal.utils

import com.zalririx.sdk.api.domains.Instant

internal enum class SystemTimeProvider : WallClock {
    INSTANCE;

    override fun now(): Instant = Instant.now()

    companion object {
        fun getInstance(): WallClock {
            return INSTANCE
        }
    }
}
