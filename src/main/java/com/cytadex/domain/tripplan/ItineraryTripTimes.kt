/*
 * Wraps a single tripTimes value and gives the wrapper value semantics: equality, hash code and
 * text form all come from tripTimes alone.
 */
package com.cytadex.domain.tripplan

import androidx.collection.a_2

class ItineraryTripTimes(val tripTimes: a_2) {

    override fun equals(other: Any?): Boolean {
        return this === other || other is ItineraryTripTimes && (tripTimes == other.tripTimes)
    }

    override fun hashCode(): Int {
        return tripTimes.hashCode()
    }

    override fun toString(): String {
        return "ItineraryTripTimes(tripTimes=" + tripTimes + ")"
    }
}
