/*
 * Maps a Retrofit response from a revocation call to a RevokeResult: a successful HTTP status
 * gives Success with the raw body, and any other status has its error body decoded as JSON into a
 * Failure. Both public overloads end in the private one, so every failure goes through
 * OpenIdConnectAuthError.fromRest.
 */
package com.zalririx.sdk.internal.adapters.https.model.sts

import com.zalririx.sdk.api.oidc.OpenIdConnectAuthError
import com.zalririx.sdk.internal.adapters.https.adapters.AuthApiResults.RevokeResult
import com.zalririx.sdk.internal.utils.JsonSupport
import kotlinx.serialization.builtins.nullable
import okhttp3.ResponseBody
import retrofit2.Response

object Oauth2RevokeResultHandler {

    private fun onApiFailure(errorResponse: OpenIdConnectAuthErrorRest): RevokeResult.Failure {
        return RevokeResult.Failure(OpenIdConnectAuthError.fromRest(errorResponse))
    }

    fun onApiFailure(throwable: Throwable): RevokeResult.Failure =
        onApiFailure(OpenIdConnectAuthErrorRest.of(throwable))

    fun onApiResponse(response: Response<ResponseBody>): RevokeResult {
        // Any null value or malformed JSON on either branch throws, and the catch turns it into a
        // Failure instead of letting it escape.
        return try {
            if (response.raw().isSuccessful) {
                val body: ResponseBody? = response.body()
                RevokeResult.Success(body!!)
            } else {
                val errorBody: ResponseBody? = response.errorBody()
                val errorString: String? = errorBody!!.string()
                val errorResponse: OpenIdConnectAuthErrorRest? =
                    JsonSupport.json().decodeFromString(
                        OpenIdConnectAuthErrorRest.serializer().nullable,
                        errorString!!,
                    )
                onApiFailure(errorResponse!!)
            }
        } catch (e: Exception) {
            onApiFailure(e)
        }
    }
}
