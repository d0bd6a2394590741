package app.auth.tokens

import com.cytadex.data.auth.model.AuthenticationToken

/**
 * @property authToken the obtained [AuthenticationToken] from the network
 * @property issuedAtTimestamp The timestamp when the token was issued.
 * @property expirationTimestamp The expiration timestamp of the token.
 */
data class NetworkTokenTimestamps(
    val authToken: AuthenticationToken,
    val issuedAtTimestamp: Long,
    val expirationTimestamp: Long
)
