/*
 * Represents an OpenID Connect authentication error, built from its REST form by fromRest. The raw
 * error string picks a Type, and isCausingLogout sorts those types into ones that end the session
 * and ones that do not.
 */
package com.zalririx.sdk.api.oidc

import com.zalririx.sdk.internal.adapters.https.model.sts.OpenIdConnectAuthErrorRest

data class OpenIdConnectAuthError(
    val type: Type,
    val description: String,
    val hint: String?,
) {
    enum class Type(val rawValue: String) {
        INVALID_SCOPE("invalid_scope"),
        INVALID_REQUEST("invalid_request"),
        INVALID_CLIENT("invalid_client"),
        INVALID_GRANT("invalid_grant"),
        UNAUTHORIZED_CLIENT("unauthorized_client"),
        UNSUPPORTED_GRANT_TYPE("unsupported_grant_type"),
        USER_BLOCKED("user_blocked"),
        NETWORK_ERROR("network_error"),
        UNKNOWN_ERROR("unknown_error");

        companion object {
            /**
             * Matches on the enum constant name, not on rawValue: "invalid_grant" uppercases to
             * INVALID_GRANT. A string with no matching constant makes valueOf throw
             * IllegalArgumentException.
             */
            fun of(rawValue: String): Type = valueOf(rawValue.uppercase())
        }
    }

    /**
     * True for every server rejection and for a blocked user. False only for network and unknown
     * errors.
     */
    val isCausingLogout: Boolean
        get() {
            return when (type) {
                Type.INVALID_SCOPE,
                Type.INVALID_REQUEST,
                Type.INVALID_CLIENT,
                Type.INVALID_GRANT,
                Type.UNAUTHORIZED_CLIENT,
                Type.UNSUPPORTED_GRANT_TYPE,
                Type.USER_BLOCKED,
                -> true

                Type.NETWORK_ERROR,
                Type.UNKNOWN_ERROR,
                -> false
            }
        }

    companion object {
        /**
         * Throws if restError.error names no Type.
         */
        internal fun fromRest(restError: OpenIdConnectAuthErrorRest): OpenIdConnectAuthError {
            return OpenIdConnectAuthError(
                type = Type.of(restError.error),
                description = restError.description,
                hint = restError.hint
            )
        }
    }
}
