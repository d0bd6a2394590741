package com.cytadex.core.network

import com.cytadex.core.network.auth.AuthTokens
import com.cytadex.core.network.auth.TokenRefreshContext
import com.cytadex.core.network.auth.TokenSource
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.HttpRequest
import io.ktor.http.HeadersBuilder
import org.robolectric.RuntimeEnvironment
import java.util.Optional

/**
 * The app's Ktor client as HttpClientConfig sets it up, with the backend host setting pointing at
 * a test server on the loopback address; no app headers, no token, the app's response validation.
 */
fun loopbackClient(port: Int): HttpClient {
    val host = object : BackendHostProvider {
        override suspend fun fetchHost() = "http://127.0.0.1:$port/"
    }
    val headers = object : AppHeadersProvider {
        override suspend fun addHeaders(headers: HeadersBuilder, includeMetroRevision: Boolean) = Unit
    }
    val tokens = object : TokenSource {
        override suspend fun loadToken(): AuthTokens? = null
        override suspend fun refreshToken(context: TokenRefreshContext): AuthTokens? = null
    }
    val validation: suspend (Throwable, HttpRequest) -> Unit = { e, request -> ResponseValidation(null)(e, request) }
    return HttpClient(
        OkHttp,
        HttpClientConfig(Optional.of(validation), Optional.of(host), headers, tokens, RuntimeEnvironment.getApplication()),
    )
}
