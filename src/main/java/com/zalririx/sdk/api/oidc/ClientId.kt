package com.zalririx.sdk.api.oidc

import kotlinx.serialization.Serializable

/**
 * Represents the Client Identificator of your B2B user pool client.
 *
 * @param value a non-blank value.
 */
@Serializable
data class ClientId(val value: String) {
    init {
        // Throws IllegalArgumentException for empty or whitespace-only values.
        require(value.isNotBlank()) {
            "clientId must not be blank: '$value'"
        }
    }
}
