package com.zalririx.sdk.internal.adapters.https.model

import com.zalririx.sdk.internal.utils.toErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A [Callback] that passes a successful body to [onSuccess] and any failure to `onFailure` as an [ErrorResponseImpl].
 *
 * @param T expected type of the process result.
 */
internal abstract class HttpCallback<T> : Callback<T>, HttpErrorCallback {
    override fun onFailure(call: Call<T>?, t: Throwable) {
        onFailure(ErrorResponseImpl(t))
    }

    override fun onResponse(
        call: Call<T>?,
        response: Response<T>,
    ) {
        try {
            if (response.raw().isSuccessful) {
                // A successful response with no body throws here and is reported through the catch
                // block as a failure.
                onSuccess(response.body()!!)
            } else {
                onFailure(response.toErrorResponse())
            }
        } catch (e: Exception) {
            // Any exception, including one from onSuccess or from parsing the error body, becomes
            // a failure with code -1 and the raw HTTP status.
            e.printStackTrace()
            val okResponse = response.raw()
            onFailure(
                ErrorResponseImpl(
                    status = okResponse.code,
                    code = -1,
                    message = okResponse.message,
                ),
            )
        }
    }

    @Throws(InterruptedException::class)
    abstract fun onSuccess(response: T)
}
