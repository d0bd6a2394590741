package com.zalririx.sdk.api

/**
 * Custom Headers supported by the SDK
 *
 * @param headerValue The header value as string
 */
public enum class CustomHeader(public val headerValue: String) {
    XTSSUPPORTID("x-ts-supportid"),
    CHANNEL("channel"),
    /**
     * "Authorization" is the standard HTTP authorization header name.
     */
    A11N("Authorization");
}
