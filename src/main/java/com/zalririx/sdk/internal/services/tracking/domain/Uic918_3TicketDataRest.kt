/*
 * Decodes a JSON ticket object into data classes that implement the public Uic918_3TicketData
 * interfaces, and each accessor returns its stored property unchanged.
 */
package com.zalririx.sdk.internal.services.tracking.domain

import com.zalririx.sdk.api.services.tracking.domain.Uic918_3TicketData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName gives "uic918_3" as this type's name when it is decoded
 * polymorphically, and the property-level names map JSON keys such as "checkinStationName".
 */
@Serializable
@SerialName("uic918_3")
data class Uic918_3TicketDataRest(
    @SerialName("data") val data: String,
    @SerialName("userData") val userData: UserDataRest,
    @SerialName("checkinStationName") val checkInStationName: String?,
) : Uic918_3TicketData {

    override fun data(): String = data

    override fun userData(): Uic918_3TicketData.UserData = userData

    override fun checkInStationName(): String? = checkInStationName

    /**
     * All three fields are non-null strings with no defaults.
     */
    @Serializable
    data class UserDataRest(
        @SerialName("firstName") val firstName: String,
        @SerialName("lastName") val lastName: String,
        @SerialName("dateOfBirth") val dateOfBirth: String,
    ) : Uic918_3TicketData.UserData {

        override fun firstName(): String = firstName

        override fun lastName(): String = lastName

        override fun dateOfBirth(): String = dateOfBirth
    }
}
