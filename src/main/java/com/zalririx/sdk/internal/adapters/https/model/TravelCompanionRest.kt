/*
 * Turns a serialized travel companion record into a domain Traveller, picking the Dog, Bike or
 * Human subtype from the type string; passes are decoded through a custom list serializer.
 */
package com.zalririx.sdk.internal.adapters.https.model

import androidx.annotation.Keep
import com.zalririx.sdk.api.domains.ISO8601Date
import com.zalririx.sdk.api.domains.pass.PassInfo
import com.zalririx.sdk.api.domains.user.ClassLevel
import com.zalririx.sdk.api.domains.user.TicketSettings
import com.zalririx.sdk.api.services.tracking.domain.FareType
import com.zalririx.sdk.api.services.tracking.domain.Traveller
import com.zalririx.sdk.internal.services.tracking.domain.Bike
import com.zalririx.sdk.internal.services.tracking.domain.Dog
import com.zalririx.sdk.internal.services.tracking.domain.Human
import com.zalririx.sdk.internal.services.tracking.domain.toFareType
import com.zalririx.sdk.internal.utils.PassInfoListSerializer
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class TravelCompanionRest(
    @Keep val id: String,
    @Keep val dateOfBirth: ISO8601Date?,
    @Keep @Serializable(with = PassInfoListSerializer::class) val passes: List<PassInfo>,
    @Keep val travelOptions: TicketSettings?,
    @Keep val type: String,
    @Keep val name: String?,
    @Keep val displayName: String?
) {

    /**
     * Matching is exact on these lowercase strings, so any other type, including different casing,
     * yields null.
     */
    fun toDomain(): Traveller? = when(type) {
        "dog" -> {
            // For dogs and bikes the opt-in flag comes from passes: a non-empty list sets it true.
            Dog(id = id, passes = passes, displayName = displayName, optedToWearMuzzle = passes.isNotEmpty())
        }

        "bike" ->
            Bike(id = id, passes = passes, optedToFoldBike = passes.isNotEmpty())
        "human" -> {
            // The first token of the name is the first name, the rest forms the last name
            val tokens = name.orEmpty().trim().split(Regex("\\s+"))

            // When travel options are missing, null goes into toFareType here, while the display
            // name below falls back to "Full fare".
            val fareType = travelOptions?.fareTypeDisplayName()
                .toFareType()
            // For the name "  Ana  de la Cruz " this gives firstName "Ana" and lastName "de la
            // Cruz"; a null or blank name splits into one empty token, so both become null.
            // Cancellation is penalty-free unless the fare is full and there are no passes.
            Human(
                id = id,
                passes = passes,
                classLevel = travelOptions?.classLevel() ?: ClassLevel.SECOND,
                dateOfBirth = dateOfBirth,
                fareType = fareType,
                _displayName = travelOptions?.fareTypeDisplayName() ?: "Full fare",
                firstName = tokens.firstOrNull()?.takeUnless { it.isBlank() },
                lastName = tokens.drop(1).joinToString(" ").takeUnless { it.isBlank() },
                hasPenaltyFreeCancellation = fareType != FareType.full || passes.isNotEmpty()
            )
        }
        else -> null
    }
}
