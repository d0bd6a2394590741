/*
 * Sends the request on unchanged and, when the response succeeds, reads its Date header to update
 * ServerClock with the server's time.
 */
package com.zalririx.sdk.internal.adapters.https.interceptors

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.internal.services.ServerClock
import com.zalririx.sdk.internal.services.clock.HttpDateParser
import okhttp3.Interceptor
import okhttp3.Response

internal class ServerDateInterceptor(private val serverClock: ServerClock) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()

        val response = chain.proceed(requestBuilder.build())

        // Failed responses are skipped, so their Date never moves the clock.
        if (response.isSuccessful) {
            response.header("Date", null)?.let { serverDateHeader ->
                try {
                    // Parse errors are caught below, so a malformed Date leaves the clock as it is
                    // and the response is still returned.
                    val headerDate = HttpDateParser.parse(serverDateHeader)
                    val instant = Instant.ofEpochMilli(headerDate.time)
                    // onServerTimeChanged runs only when updateServerTime returns true.
                    if (serverClock.updateServerTime(instant)) {
                        serverClock.onServerTimeChanged()
                    }
                } catch (ex: Exception) {
                    ex.message
                }
            }
        }
        return response
    }

    companion object
}
