package com.cytadex.core.network.auth

/** The access token sent with requests, and the refresh token that renews it. */
data class AuthTokens(val accessToken: String, val refreshToken: String)
