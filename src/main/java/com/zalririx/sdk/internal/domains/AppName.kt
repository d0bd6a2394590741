package com.zalririx.sdk.internal.domains

/** The host app's name, the product of the User-Agent header. */
data class AppName(val value: String) {
    companion object {
        @JvmStatic
        infix fun of(value: String): AppName = AppName(value)
    }
}
