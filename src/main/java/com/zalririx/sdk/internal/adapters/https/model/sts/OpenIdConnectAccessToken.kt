/*
 * Holds a parsed OAuth2 access token with an absolute expiry and reports whether it has expired or
 * is within five minutes of expiring.
 */
package com.zalririx.sdk.internal.adapters.https.model.sts

import com.zalririx.sdk.api.domains.Duration
import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.user.ZalririxAuthorizationToken

data class OpenIdConnectAccessToken(
    val accessToken: String,
    val expiresAt: Instant,
    val refreshToken: String,
    val scope: String,
    val type: String,
) : ZalririxAuthorizationToken {

    /**
     * Example: with expiresAt at 10:00 the deadline is 09:55, so shouldRefresh turns true after
     * 09:55 while hasExpired stays false until 10:00.
     */
    private val refreshDeadline: Instant
        get() = expiresAt.subtract(Duration.ofMillis(EXPIRATION_THRESHOLD_MS.toLong()))

    fun hasExpired(): Boolean = Instant.now().isAfter(expiresAt)

    fun shouldRefresh(): Boolean = Instant.now().isAfter(refreshDeadline)

    /**
     * Adds the Bearer scheme prefix, so the result is ready to send as an Authorization header
     * value.
     */
    override fun value(): String = "Bearer $accessToken"

    companion object {
        private const val EXPIRATION_THRESHOLD_MS: Int = 5 * 60 * 1000 // 5 minutes

        fun fromRest(restToken: OpenIdConnectAccessTokenRest, receivedAt: Instant) =
            OpenIdConnectAccessToken(
                accessToken = restToken.accessToken,
                // expiresIn is given in seconds
                expiresAt = receivedAt.add(Duration.ofMillis(restToken.expiresIn * 1000)),
                refreshToken = restToken.refreshToken,
                scope = restToken.scope,
                type = restToken.type,
            )
    }
}
