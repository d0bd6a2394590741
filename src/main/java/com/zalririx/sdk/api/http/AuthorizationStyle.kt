package com.zalririx.sdk.api.http

import com.zalririx.sdk.api.oidc.ClientId
import kotlinx.serialization.Serializable

/**
 * How requests authenticate the user. [type] names the style in stored form ("plain", "oidc",
 * "rotating"), see AuthorizationStyleSerializer.
 */
interface AuthorizationStyle {
    val type: String
}

/** The user's access token is sent as it was given. */
@Serializable
data class PlainAuthorizationStyle(override val type: String = "plain") : AuthorizationStyle

/** Tokens come from an OpenID Connect provider for the host app's client id. */
@Serializable
data class OpenIdConnectAuthorizationStyle(
    val clientId: ClientId,
    override val type: String = "oidc",
) : AuthorizationStyle

/** The host app hands a token and headers, and replaces them as they rotate. */
@Serializable
data class RotatingAuthorizationStyle(
    val initialTokenAndHeaders: TokenAndHeaders,
    override val type: String = "rotating",
) : AuthorizationStyle
