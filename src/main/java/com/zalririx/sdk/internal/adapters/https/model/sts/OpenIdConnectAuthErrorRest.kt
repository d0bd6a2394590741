/*
 * Turns any thrown exception into an error body with the OpenID Connect fields error,
 * error_description and error_hint. The of factory picks the error code from the exception's type
 * and always leaves the hint null.
 */
package com.zalririx.sdk.internal.adapters.https.model.sts

import androidx.annotation.Keep
import com.zalririx.sdk.api.oidc.OpenIdConnectAuthError
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.IOException

@Keep
@Serializable
internal data class OpenIdConnectAuthErrorRest(
    @SerialName("error")
    val error: String,
    @SerialName("error_description")
    val description: String,
    @SerialName("error_hint")
    val hint: String?,
) {
    companion object {
        /**
         * An IOException maps to the network-error code and anything else to the unknown-error
         * code; a null message yields the description "Error: null".
         */
        fun of(throwable: Throwable) = OpenIdConnectAuthErrorRest(
            error = throwable.toErrorType().rawValue,
            description = "Error: ${throwable.message}",
            hint = null
        )

        /**
         * Only IOException and its subclasses count as network failures.
         */
        private fun Throwable.toErrorType() = when (this) {
            is IOException -> OpenIdConnectAuthError.Type.NETWORK_ERROR
            else -> OpenIdConnectAuthError.Type.UNKNOWN_ERROR
        }
    }
}
