/*
 * Orders Itinerary2 items ascending by the Int in their lazily computed details value.
 */
package com.cytadex.data.tripplan.full

import app.tripplan.itinerary.Itinerary2

import java.util.Comparator

public class TripPlanIntComparator<T> : Comparator<T> {
    override fun compare(item1: T, item2: T): Int {
        // Any other element type fails these casts with ClassCastException.
        item1 as Itinerary2
        item2 as Itinerary2
        val sortKey1 = item1.detailsLazy.value as Int
        val sortKey2 = item2.detailsLazy.value as Int
        return compareValues(sortKey1, sortKey2)
    }
}
