package com.zalririx.sdk.api.http

import com.zalririx.sdk.api.CustomHeader

import kotlinx.serialization.Serializable

/**
 * Represents a token to send with every API request
 * @param token Optional Access Token to send with every API request
 * @param headers Optional map of headers (header name -> header value) to send with every API request
 */
@Serializable
data class TokenAndHeaders(
    val token: String? = null,
    val headers: Map<String, String> = emptyMap(),
) {
    companion object {
        val empty: TokenAndHeaders = TokenAndHeaders()

        internal const val tokenHeaderName = "accesstoken"
    }

    init {
        val validHeaderNames = CustomHeader.values().map { it.headerValue }
        // Header names that are not among the known custom headers
        val invalidHeaderNames = headers.keys subtract validHeaderNames
        // Throws IllegalStateException if any header name is not the headerValue of some
        // CustomHeader. Names are compared case-sensitively, and an empty map always passes.
        check(invalidHeaderNames.isEmpty()) {
            "Invalid header name(s) $invalidHeaderNames not in $validHeaderNames"
        }
    }
}
