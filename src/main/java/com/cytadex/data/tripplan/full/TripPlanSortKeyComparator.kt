package com.cytadex.data.tripplan.full

import app.tripplan.itinerary.Itinerary2

import java.util.Comparator

import sorting.SortableItem

/**
 * Ordering chosen by [kind]: 0 compares itineraries by their lazily computed duration, any other
 * value compares items by their sort key.
 */
public class TripPlanSortKeyComparator<T>(public val kind: Int) : Comparator<T> {

    override fun compare(a: T, b: T): Int {
        return when (kind) {
            0 -> compareItineraryDurations(item1 = a as Itinerary2, item2 = b as Itinerary2)
            else -> {
                // These smart casts let sortKey be read. An item that is not a SortableItem throws
                // ClassCastException.
                a as SortableItem
                b as SortableItem
                compareValues(a.sortKey, b.sortKey)
            }
        }
    }

    private fun compareItineraryDurations(item1: Itinerary2, item2: Itinerary2): Int {
        // Reading the lazy value computes the summary on first access, so sorting may trigger that
        // work for each item.
        val time1 = item1.summaryLazy.value
        val time2 = item2.summaryLazy.value
        return compareValues(time1, time2)
    }
}
