package com.cytadex.core.network

/**
 * The host becomes the start of the request URL.
 */
interface BackendHostProvider {
    /**
     * Returns the backend host.
     */
    suspend fun fetchHost(): String
}
