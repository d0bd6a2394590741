package com.zalririx.sdk.internal.domains

/**
 * Keeps only the characters a User-Agent product token may hold (RFC 9110 token characters), so
 * an app name or version such as "My App 1.0" becomes "MyApp1.0".
 */
internal object UserAgentProductScrubber {
    private const val TOKEN_SYMBOLS = "!#$%&'*+-.^_`|~"

    fun scrub(value: String): String =
        value.filter { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' || it in TOKEN_SYMBOLS }
}

/**
 * Makes a value fit inside a User-Agent comment "( ... ;dev=value;... )": parentheses, the ";"
 * separator, backslashes and control or non-ASCII characters are dropped.
 */
internal object UserAgentCommentScrubber {
    fun scrub(value: String): String =
        value.filter { it in ' '..'~' && it != '(' && it != ')' && it != ';' && it != '\\' }
}
