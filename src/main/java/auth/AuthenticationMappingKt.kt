/*
 * Converts protocol authentication messages into the data layer's AuthenticationInfo, copying the
 * issue time, expiration time and token of both the refresh and access tokens.
 */
@file:JvmName("AuthenticationMappingKt")

package auth

import com.cytadex.data.auth.model.AuthenticationInfo
import com.cytadex.data.auth.model.AuthenticationToken
import com.telmezo.cytadex.protocol.commonauth.MVAuthenticationInfo
import com.telmezo.cytadex.protocol.commonauth.MVValidationTokens

/**
 * Returns null when the message has no validation tokens set; otherwise maps them.
 */
fun toAuthenticationInfo(mvAuthenticationInfo: MVAuthenticationInfo): AuthenticationInfo? = if (mvAuthenticationInfo.isValidationTokensSet) {
    fromValidationTokens(mvAuthenticationInfo.validationTokens)
} else null

/**
 * Order matters: the refresh token is the first argument of AuthenticationInfo and the access
 * token the second.
 */
fun fromValidationTokens(mvValidationTokens: MVValidationTokens): AuthenticationInfo = AuthenticationInfo(
    AuthenticationToken(
        mvValidationTokens.refreshToken.issueTime,
        mvValidationTokens.refreshToken.expirationTime,
        mvValidationTokens.refreshToken.token
    ),
    AuthenticationToken(
        mvValidationTokens.accessToken.issueTime,
        mvValidationTokens.accessToken.expirationTime,
        mvValidationTokens.accessToken.token
    )
)
