package com.zalririx.sdk.api.domains.invoice

import com.zalririx.sdk.api.domains.Money
import com.zalririx.sdk.api.domains.user.TicketSettings

/**
 * Journey event is the specified event that represents the use of journey.
 */

interface JourneyInvoiceItem : InvoiceItem {

    /**
     * Journey ID, that can be null.
     */
    fun journeyId(): String?

    /**
     * Price of the journey, **NULL** if not available.
     */
    fun journeyPrice(): Money?

    /**
     * Ticket options for the journey.
     */
    fun ticketOptions(): TicketSettings

    /**
     * Departure station info of the corresponded journey
     */
    fun start(): TemporalStation

    /**
     * Arrival station info of the corresponded journey
     */
    fun end(): TemporalStation
}
