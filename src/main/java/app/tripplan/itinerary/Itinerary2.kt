/*
 * Holds an itinerary's ID, metadata, legs and an older object. It takes start time and origin from
 * the first leg, and end time and destination from the last. Summary and details are computed
 * later by lazy initializers.
 */
package app.tripplan.itinerary

import com.cytadex.data.tripplan.model.ItineraryId
import com.cytadex.data.tripplan.model.ItineraryMetadata
import app.deferred2.DetailsInitializer
import app.lazy.SummaryInitializer
import leg.Leg2

/**
 * Represents an itinerary
 */
class Itinerary2(
    /**
     * The unique ID of this Itinerary
     */
    val itineraryId: ItineraryId,

    /**
     * Metadata describing aspects of this itinerary
     */
    val metadata: ItineraryMetadata,

    /**
     * Legs in this itinerary
     */
    val legs: List<Leg2>,

    val oldItinerary: Any,
) {
    /**
     * legs must not be empty, because first() and last() throw NoSuchElementException and
     * construction fails; with one leg, both ends come from it.
     */
    private val firstLeg = legs.first()

    private val lastLeg = legs.last()

    val startTime = firstLeg.timeInterval.start

    val endTime = lastLeg.timeInterval.end

    val origin = firstLeg.origin

    val destination = lastLeg.destination

    /**
     * Each initializer is handed this during construction, but lazy runs it only when value is
     * first read.
     */
    val summaryLazy = lazy(SummaryInitializer(this))
    val detailsLazy = lazy(DetailsInitializer(this))

    /**
     * Only the itinerary ID counts, so two instances with different legs or metadata but the same
     * ID are equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is Itinerary2 && this.itineraryId == other.itineraryId
    }

    override fun hashCode(): Int {
        return itineraryId.hashCode()
    }

    override fun toString(): String {
        return "Itinerary(itineraryId=$itineraryId, metadata=$metadata, legs=$legs, oldItinerary=$oldItinerary)"
    }
}
