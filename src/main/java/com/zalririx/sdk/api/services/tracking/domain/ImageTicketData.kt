package com.zalririx.sdk.api.services.tracking.domain

/**
 * Represents additional data plain image types of tickets.
 */
interface ImageTicketData : TicketData {
    fun data(): String

    fun mimeType(): String

    fun userData(): UserData

    /**
     * Nullable, unlike the user data fields, which are always non-null strings.
     */
    fun checkInStationName(): String?

    interface UserData {
        fun firstName(): String

        fun lastName(): String

        fun dateOfBirth(): String
    }
}
