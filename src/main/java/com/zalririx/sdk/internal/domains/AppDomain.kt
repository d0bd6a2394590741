package com.zalririx.sdk.internal.domains

/** The domain the host app runs the SDK under, sent with every request as X-App-Domain. */
data class AppDomain(val value: String) {
    companion object {
        @JvmStatic
        infix fun of(value: String): AppDomain = AppDomain(value)
    }
}
