/*
 * Adds a User-Agent header to each request, built from the Android context and the app name, plus
 * an X-App-Domain header, both taken from the current SDK parameters. setSdkParameters can swap
 * the parameters or set them to null, and null turns these headers off.
 */
package com.zalririx.sdk.internal.adapters.https.interceptors

import android.content.Context
import com.zalririx.sdk.internal.domains.ZalririxSdkParameters
import com.zalririx.sdk.internal.domains.UserAgent
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class SdkHeadersInterceptor(private val context: Context, zalririxSdkParameters: ZalririxSdkParameters) :
    Interceptor {

    private var sdkParameters: ZalririxSdkParameters? = zalririxSdkParameters

    fun setSdkParameters(params: ZalririxSdkParameters?) {
        sdkParameters = params
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val requestBuilder = originalRequest.newBuilder()

        return addHeaders(chain, requestBuilder)
    }

    /**
     * This method proceeds down the chain itself and returns that response, so a caller must not
     * call proceed again.
     */
    fun addHeaders(chain: Interceptor.Chain, requestBuilder: Request.Builder): Response {
        // let reads sdkParameters once, so both headers come from the same parameters even if
        // setSdkParameters runs meanwhile.
        sdkParameters?.let { sdkParameters ->
            requestBuilder.addHeader(
                "User-Agent",
                UserAgent.of(context, sdkParameters.appName.value).value
            )
            requestBuilder.addHeader("X-App-Domain", sdkParameters.appDomain.value)

            // This return leaves addHeaders, so the run branch only executes when sdkParameters is
            // null.
            return chain.proceed(requestBuilder.build())
        } ?: run {
            // Without SDK parameters the original request is sent unchanged
            return chain.proceed(chain.request())
        }
    }
}
