package com.zalririx.sdk.api.oidc

/**
 * Represents the identity provider hint to use.
 */
internal data class IdPHint(val value: String) {
    init {
        // Throws IllegalArgumentException for empty or whitespace-only values.
        require(value.isNotBlank()) {
            "idPHint must not be blank: '$value'"
        }
    }
}
