/*
 * Extends TicketData with the payload and holder details of a NOVA DV ticket; only the ticket id
 * and the check-in station name may be null.
 */
package com.zalririx.sdk.api.services.tracking.domain

/**
 * Represents additional data specific to NOVA DV tickets.
 */
interface NovaDVTicketData : TicketData {
    fun data(): String

    fun fqCode(): String

    fun novaTicketId(): String?

    fun userData(): UserData

    fun checkInStationName(): String?

    interface UserData {
        fun firstName(): String

        fun lastName(): String

        fun dateOfBirth(): String
    }
}
