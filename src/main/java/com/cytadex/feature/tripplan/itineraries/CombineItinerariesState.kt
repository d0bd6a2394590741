/*
 * Groups a flat list of itineraries into per-section lists, keyed by each itinerary's section id
 * and wrapped as TripPlanItinerary. It then builds the starting ItinerariesState, which has no
 * real-time info yet. That state has an inline banner ad source only when the ads bridge reports
 * ads as enabled.
 */
package com.cytadex.feature.tripplan.itineraries

import androidx.collection.ArrayMap
import com.cytadex.data.tripplan.full.TripPlanConfig
import com.cytadex.data.tripplan.full.TripPlanItinerary
import com.cytadex.feature.tripplan.model.TripPlanDataInput
import com.cytadex.lib.ads.AdSource
import app.tripplan.itinerary.Itinerary2
import java.util.LinkedList

context(itinerariesStateHolder: ItinerariesDependencies)
internal fun combineItinerariesState(
    config: TripPlanConfig,
    dataInput: TripPlanDataInput,
    itineraryList: List<Itinerary2>,
): ItinerariesState {
    // The section count is only a starting capacity, so ids not listed in the config still get
    // entries.
    val resultMap =
        ArrayMap<String, MutableList<TripPlanItinerary>>(config.sections.size)

    for (itinerary in itineraryList) {
        val sectionId = itinerary.metadata.sectionId
        // A section's list is created on its first itinerary, so sections with none get no key.
        // Input order is kept within each section: sections A, B, A give A to [first, third] and B
        // to [second].
        val sectionItineraries = resultMap[sectionId] ?: LinkedList<TripPlanItinerary>().also {
            resultMap[sectionId] = it
        }

        sectionItineraries.add(TripPlanItinerary(itinerary))
    }

    val adSource = if (itinerariesStateHolder.adsBridge.isEnabled) {
        AdSource.SUGGESTED_ROUTES_INLINE_BANNER
    } else {
        null
    }

    return ItinerariesState(
        dataInput = dataInput,
        resultsBySectionId = resultMap,
        realTimeInfo = null,
        adSource = adSource,
    )
}
