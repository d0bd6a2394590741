package com.zalririx.sdk.api.services.tracking.domain

import com.zalririx.sdk.api.domains.Instant
import com.zalririx.sdk.api.domains.pass.PassInfo
import com.zalririx.sdk.api.domains.user.ClassLevel

/**
 * Represents the data associated with the ticket.
 */
interface Ticket {
    /**
     * Get the ticket class level.
     */
    fun classLevel(): ClassLevel

    /**
     * Get the description.
     */
    fun description(): String?

    /**
     * Get the fare type display name.
     */
    fun fareTypeDisplayName(): String

    /**
     * Get the ticket data, such as barcode content, barcode type, etc.
     */
    fun ticketData(): TicketData

    /**
     * Get the ticket validity start.
     */
    fun validFrom(): Instant

    /**
     * Get the ticket validity end.
     */
    fun validUntil(): Instant

    /**
     * Get the short description of the ticket validity.
     */
    fun validityDescription(): String?

    /**
     * Get the long description of the ticket validity.
     */
    fun validityDetails(): String?

    /**
     * Get the language the ticket is localized in.
     */
    fun language(): String

    /**
     * Whether the ticket requires an additional check.
     */
    fun requiresAdditionalCheck(): Boolean

    /**
     * Get the collection of passes associated with the ticket.
     */
    fun passes(): List<PassInfo>
}
