package com.cytadex.ticketing.rewards

/**
 * Represents the visible state.
 */
internal data class Show(
    /**
     * True if the user is registered
     */
    val isRegistered: Boolean,
    /**
     * The payment context
     */
    val paymentContext: String,
)
