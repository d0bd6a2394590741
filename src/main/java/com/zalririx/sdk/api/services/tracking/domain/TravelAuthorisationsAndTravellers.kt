package com.zalririx.sdk.api.services.tracking.domain

/**
 * travelAuthorisation may be null, while travellers is always a non-null list.
 */
interface TravelAuthorisationsAndTravellers {
    /**
     * Gets the travel authorisation that belongs to a journey.
     */
    val travelAuthorisation: TravelAuthorisation?

    /**
     * Gets all travellers belonging to a journey.
     */
    val travellers: List<Traveller>
}
