/*
 * Gives one comparator class that switches on a kind fixed at construction among three unrelated
 * orderings. Each branch casts both arguments to the type it expects, so a comparator must only be
 * handed elements matching its kind or it throws. The digest ordering is also reachable statically
 * without an instance.
 */
package com.cytadex.data.tripplan.full

import app.tripplan.itinerary.Itinerary2
import app.util3.CommonUtils2

import com.cytadex.itinerary.model.Itinerary
import com.cytadex.dordenex.LineServiceAlertDigest

import java.util.Comparator

/**
 * Ordering chosen by [kind]: 0 compares itineraries by co2 with missing values last, 1 compares
 * service alert digests, any other value compares legacy itineraries by fare amount.
 */
public class TripPlanMultiComparator<T>(public val kind: Int): Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return when (kind) {
            // Non-null casts here mean a null element throws instead of being ordered.
            0 -> compareItineraryCo2(item1 = a as Itinerary2, item2 = b as Itinerary2)
            1 -> compareDigests(digest1 = a as LineServiceAlertDigest?, digest2 = b as LineServiceAlertDigest?)
            else -> compareLegacyItineraryFares(item1 = a as Itinerary?, item2 = b as Itinerary?)
        }
    }

    /**
     * Missing emissions or co2 become Int.MAX_VALUE; e.g. co2 120 sorts before a missing value,
     * and two missing values tie.
     */
    private fun compareItineraryCo2(item1: Itinerary2, item2: Itinerary2): Int =
        compareValues(item1.metadata.emissions?.co2 ?: Int.MAX_VALUE, item2.metadata.emissions?.co2 ?: Int.MAX_VALUE)

    /**
     * Any of item, fare or total amount may be null; null placement is left to
     * CommonUtils2.compareNullable.
     */
    private fun compareLegacyItineraryFares(item1: Itinerary?, item2: Itinerary?): Int {
        val amount1 = item1?.fare?.totalAmount?.amount
        val amount2 = item2?.fare?.totalAmount?.amount
        return CommonUtils2.compareNullable(amount1, amount2)
    }

    public companion object {
        /** Missing digests are ordered last. */
        @JvmStatic
        public fun compareDigests(digest1: LineServiceAlertDigest?, digest2: LineServiceAlertDigest?): Int =
            when {
                // The identity check also covers both being null, returning 0 before the null
                // branches.
                digest1 === digest2 -> 0
                // A null first digest gives +1, so absent digests follow present ones.
                digest1 == null -> +1
                digest2 == null -> -1
                else -> CommonUtils2.compareNullable(digest1.title.untrimmedTitle, digest2.title.untrimmedTitle)
            }
    }
}
