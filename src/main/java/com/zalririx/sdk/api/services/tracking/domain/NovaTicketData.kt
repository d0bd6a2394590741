package com.zalririx.sdk.api.services.tracking.domain

/**
 * Represents additional data specific to NOVA tickets.
 */
interface NovaTicketData : TicketData {
    /**
     * Nullable here, unlike data() on NovaDVTicketData and ImageTicketData.
     */
    fun data(): String?
}
