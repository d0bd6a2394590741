/*
 * Maps a Retrofit response from a token call to a TokenResult in the same shape as the revocation
 * handler. A successful status turns the body into an OpenIdConnectAccessToken stamped with the
 * current time. Other statuses decode the error body as JSON and wrap it as a Failure through
 * OpenIdConnectAuthError.fromRest.
 */
package com.zalririx.sdk.internal.adapters.https.model.sts

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.oidc.OpenIdConnectAuthError
import com.zalririx.sdk.internal.adapters.https.adapters.AuthApiResults.TokenResult
import com.zalririx.sdk.internal.utils.JsonSupport
import kotlinx.serialization.builtins.nullable
import okhttp3.ResponseBody
import retrofit2.Response

object Oauth2TokenResultHandler {

    private fun onApiFailure(errorResponse: OpenIdConnectAuthErrorRest): TokenResult.Failure {
        return TokenResult.Failure(OpenIdConnectAuthError.fromRest(errorResponse))
    }

    fun onApiFailure(throwable: Throwable): TokenResult.Failure =
        onApiFailure(OpenIdConnectAuthErrorRest.of(throwable))

    fun onApiResponse(response: Response<OpenIdConnectAccessTokenRest>): TokenResult {
        return try {
            if (response.raw().isSuccessful) {
                val body: OpenIdConnectAccessTokenRest? = response.body()
                // Instant.now() is taken when the response is handled, so expiresAt counts
                // expires_in from receipt rather than from when the server issued the token.
                val accessToken = OpenIdConnectAccessToken.fromRest(body!!, Instant.now())
                TokenResult.Success(accessToken)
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
