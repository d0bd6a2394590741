/*
 * Pairs a request id with a `LinkedList` of raw entities that callers can change in place.
 */
package app.itinerary.raw

import java.util.LinkedList

data class MutableRawItineraryEntities(
    val requestId: String,
    val entities: LinkedList<RawItineraryEntity>
)
