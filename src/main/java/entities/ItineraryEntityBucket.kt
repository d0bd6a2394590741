package entities

import java.util.LinkedList

/** The itinerary entities of one key that are added but not persisted yet. */
data class ItineraryEntityBucket(val key: String, val entities: LinkedList<ItineraryEntity>)
