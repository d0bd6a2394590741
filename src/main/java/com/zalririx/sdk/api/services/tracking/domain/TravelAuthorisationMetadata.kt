package com.zalririx.sdk.api.services.tracking.domain

import com.zalririx.sdk.api.domains.Instant

/**
 * Only travelAuthorisationExternalId may be null; every other property, including both validity
 * texts, always has a value. validFrom and validUntil bound the validity window, and the texts are
 * in the given language.
 */
interface TravelAuthorisationMetadata {
    /**
     * Gets the id of the station where the journey started in this travel authorisation.
     */
    val checkinStationId: String

    /**
     * Gets the name of the station where the journey started in this travel authorisation.
     */
    val checkinStationName: String

    /**
     * Gets the customer community id of the travel authorisation.
     */
    val communityId: String

    /**
     * Gets the description of the travel authorisation.
     */
    val description: String

    /**
     * Gets the language of the texts provided in this travel authorisation.
     */
    val language: String

    /**
     * Gets the external id of the travel authorisation.
     */
    val travelAuthorisationExternalId: String?

    /**
     * Gets the point in time when this travel authorisation will be valid from.
     */
    val validFrom: Instant

    /**
     * Gets the point in time when this travel authorisation will be valid until.
     */
    val validUntil: Instant

    /**
     * Gets a short summary of this travel authorisation.
     */
    val validityDescription: String

    /**
     * Gets the validity details of this travel authorisation.
     */
    val validityDetails: String
}
