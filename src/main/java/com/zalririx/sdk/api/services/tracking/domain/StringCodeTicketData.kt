package com.zalririx.sdk.api.services.tracking.domain

/**
 * Represents additional data specific to string code tickets.
 */
interface StringCodeTicketData : TicketData {
    /**
     * shortCode and rows may each be null, independently of the other.
     */
    fun shortCode(): String?

    fun rows(): List<String>?
}
