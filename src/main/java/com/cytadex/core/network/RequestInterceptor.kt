/*
 * Rewrites outgoing requests before they are sent. RequestInterceptorBlock registers a
 * RequestInterceptor as a Ktor onRequest hook. That interceptor first redirects backend-tagged
 * requests to a fetched host, and then asks AppHeadersProvider to add headers for matching hosts.
 * The redirect runs first, so the host check sees the final URL.
 */
package com.cytadex.core.network

import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import java.util.Optional

internal class RequestInterceptor(
    private val backendHostProvider: Optional<BackendHostProvider>,
    private val appHeadersProvider: AppHeadersProvider
) {
    suspend operator fun invoke(request: HttpRequestBuilder) {
        val attributes = request.attributes

        // Requests tagged with a backend are sent to that backend's host
        val backendHostProvider = backendHostProvider.orElse(null)
        // The redirect needs both a provider and a BackendKey attribute; if either is missing, the
        // URL stays as built.
        val backend = attributes.getOrNull(BackendKey)
        if (backendHostProvider != null && backend != null) {
            val backendHost = backendHostProvider.fetchHost()
            val hostSuffix = attributes.getOrNull(HostSuffixKey).orEmpty()
            request.url("${backendHost}$hostSuffix")
        }

        if (request.url.host.contains("transit.example")) {
            // A missing attribute counts as false, so revision headers are opt-in per request.
            val includeMetroRevisionHeaders = attributes.getOrNull(Logging.includeMetroRevisionHeaderKey) == true
            appHeadersProvider.addHeaders(request.headers, includeMetroRevisionHeaders)
        }
    }
}

/**
 * Sets up the request-interceptor plugin: every request passes through a RequestInterceptor over
 * the optional backend host provider.
 */
internal class RequestInterceptorBlock(
    private val backendHostProvider: Optional<*>,
    private val appHeadersProvider: AppHeadersProvider,
) : (ClientPluginBuilder<Unit>) -> Unit {
    override fun invoke(plugin: ClientPluginBuilder<Unit>) {
        @Suppress("UNCHECKED_CAST")
        val interceptor = RequestInterceptor(backendHostProvider as Optional<BackendHostProvider>, appHeadersProvider)
        // One interceptor instance serves every request passing through this plugin.
        plugin.onRequest { request, _ -> interceptor(request) }
    }
}
