/*
 * Wraps one Itinerary2 as a TripPlanBanner whose section id comes from that itinerary.
 */
package com.cytadex.data.tripplan.full

import app.tripplan.itinerary.Itinerary2

public class TripPlanItinerary(public val itinerary: Itinerary2) : TripPlanBanner() {
    /**
     * Fixed at construction from the itinerary's metadata section id.
     */
    override val sectionId: String = itinerary.metadata.sectionId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TripPlanItinerary) return false

        // Equality delegates wholly to the wrapped itinerary's equals.
        if (itinerary != other.itinerary) return false

        return true
    }

    /**
     * Only the itinerary id is hashed, so this agrees with equals only while equal itineraries
     * share an id.
     */
    override fun hashCode(): Int = itinerary.itineraryId.hashCode()

    override fun toString(): String = "TripPlanItinerary(itinerary=$itinerary)"
}
