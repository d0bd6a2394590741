/*
 * Checks that the request interceptor adds the app-header provider's headers to a request aimed at
 * the app server, when the host provider returns that server's address.
 */
package com.cytadex.core.network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Optional

/**
 * The app's headers (user key, metro) go with the requests to the app's servers, the hosts the
 * environment settings name.
 */
class RequestInterceptorTest {

    @Test
    fun requestToTheEnvironmentsAppServerCarriesTheAppHeaders() = runBlocking {
        val host = object : BackendHostProvider {
            override suspend fun fetchHost() = "https://app5.transit.example/services-app/services/"
        }
        val headers = object : AppHeadersProvider {
            // includeMetroRevision is ignored here, and one fixed header is appended, which is
            // what the final assertion reads.
            override suspend fun addHeaders(headers: HeadersBuilder, includeMetroRevision: Boolean) {
                headers.append("USER_KEY", "user-1")
            }
        }
        val request = HttpRequestBuilder().apply { backendRequest(Backend.APP_SERVER, "V4/GetConfiguration", null) }

        // The interceptor is invoked as a function on the builder, with the host provider wrapped
        // as present in an Optional.
        RequestInterceptor(Optional.of(host), headers)(request)

        assertEquals("user-1", request.headers["USER_KEY"])
    }
}
