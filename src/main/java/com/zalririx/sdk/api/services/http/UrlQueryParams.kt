/*
 * Builds a URL query string from name/value pairs, encoding each name and value separately.
 */
package com.zalririx.sdk.api.services.http

import java.net.URLEncoder

data class UrlQueryParams(val queryParams: List<UrlQueryParam>) {

    fun toQueryString(): String {
        // An empty list gives "", not a lone "?".
        if (queryParams.isEmpty()) return ""

        return queryParams.joinToString(prefix = "?", separator = "&", transform = { it.toQueryPart() })
    }

    private fun UrlQueryParam.toQueryPart(): CharSequence {
        val encodedName = URLEncoder.encode(name, "UTF-8")
        // URLEncoder uses form encoding, so "a b" and "x&y" give a+b=x%26y.
        val encodedValue = URLEncoder.encode(value, "UTF-8")
        return "$encodedName=$encodedValue"
    }
}
