/*
 * Adapts a Retrofit callback so that a successful response hands its possibly null body to
 * onSuccess. Transport failures and non-success statuses reach the failure path as an
 * ErrorResponseImpl.
 */
package com.zalririx.sdk.internal.adapters.https.model

import com.zalririx.sdk.internal.utils.toErrorResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal abstract class HttpCallbackNullable<T> : Callback<T>, HttpErrorCallback {
    abstract fun onSuccess(response: T?)

    override fun onFailure(call: Call<T>?, t: Throwable) {
        onFailure(ErrorResponseImpl(t))
    }

    override fun onResponse(call: Call<T>?, response: Response<T>) {
        try {
            if (response.raw().isSuccessful) {
                onSuccess(response.body())
            } else {
                onFailure(response.toErrorResponse())
            }
        } catch (e: Exception) {
            // An exception thrown by onSuccess or by error parsing is also reported, using the raw
            // HTTP status and code -1.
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
}
