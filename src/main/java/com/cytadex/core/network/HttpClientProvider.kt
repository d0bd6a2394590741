/*
 * Exposes a single Ktor HttpClient to whatever implements this contract.
 */
package com.cytadex.core.network

import io.ktor.client.HttpClient

interface HttpClientProvider {
    val httpClient: HttpClient
}
