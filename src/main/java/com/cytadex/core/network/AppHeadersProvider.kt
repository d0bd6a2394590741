/*
 * Contract for adding app headers to a request, optionally metro-revision ones.
 */
package com.cytadex.core.network

import io.ktor.http.HeadersBuilder

interface AppHeadersProvider {
    suspend fun addHeaders(
        headers: HeadersBuilder,
        includeMetroRevision: Boolean
    )
}
