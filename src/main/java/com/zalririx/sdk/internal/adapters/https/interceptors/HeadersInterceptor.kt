/*
 * Adds a configured set of headers to every request. The set is copied from
 * HttpRequestConfiguration at construction and can be replaced later through setHeaders.
 */
package com.zalririx.sdk.internal.adapters.https.interceptors

import com.zalririx.sdk.internal.adapters.https.HttpRequestConfiguration
import okhttp3.Interceptor
import okhttp3.Response

internal class HeadersInterceptor(private val httpRequestConfiguration: HttpRequestConfiguration) : Interceptor {

    private var headers = synchronized(this) {
        httpRequestConfiguration.headers().toMap()
    }

    /**
     * The map is copied, so later changes to the caller's map don't reach requests.
     */
    fun setHeaders(headers: Map<String, String>) {
        this.headers = synchronized(this) { headers.toMap() }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()
        synchronized(this) {
            // addHeader appends, so a header already on the request gets a second value rather
            // than being replaced.
            headers.forEach { header ->
                requestBuilder.addHeader(header.key, header.value)
            }
        }
        return chain.proceed(requestBuilder.build())
    }
}
