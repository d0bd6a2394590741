package com.zalririx.sdk.api.oidc

import java.net.URL

/**
 * Internal interface to support OpenIDConnectMigration.
 */
internal interface OpenIDConnectMigrationSupport {

    /**
     * Prepares the token for the migration to OpenID Connect.
     */
    fun prepareTokenToOpenIDConnectMigration(clientId: ClientId, stsUrl: URL? = null)

    /**
     * Errors with which [clearOldTokenFollowingMigration] can fail:
     * 1. Missing Token Error : If the old token is missing.
     * 2. No OIDC session error : If the user is not logged in via OpenID Connect.
     */
    sealed class ClearTokenError protected constructor(message: String) : Throwable(message) {
        // Singleton throwables are built once on first access, so their stack trace is fixed to
        // that first use.
        object MissingOldToken : ClearTokenError("Missing old token to clear")
        object MissingOIDCSession :
            ClearTokenError("Missing OIDC Session to show migration succeeded")
    }

    /**
     * A failed Result is expected to carry one of the ClearTokenError cases above.
     */
    fun clearOldTokenFollowingMigration(): Result<Unit>
}
