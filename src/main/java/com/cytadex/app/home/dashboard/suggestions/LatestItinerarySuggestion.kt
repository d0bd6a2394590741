/*
 * Turns the most recently viewed itinerary into a card with a full and a compact view. The full
 * view takes the first leg's origin and the last leg's destination and sends them, with source and
 * position, in ItineraryFragmentParams. The compact view receives the whole itinerary instead,
 * with source and position as separate arguments.
 */
package com.cytadex.app.home.dashboard.suggestions

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cytadex.app.StringResourceIds
import com.cytadex.app.home.dashboard.suggestions.itinerary.ItineraryFragmentParams
import com.cytadex.app.home.dashboard.suggestions.itinerary.LatestItineraryCompactFragment
import com.cytadex.app.home.dashboard.suggestions.itinerary.LatestItinerarySuggestionFragment
import com.cytadex.itinerary.model.Itinerary

class LatestItinerarySuggestion(val itinerary: Itinerary) : SuggestionCard("suggestion_latest_route") {
    override fun createFragment(position: Int): Fragment {
        // With a single-leg itinerary, both endpoints come from that same leg.
        val origin = itinerary.getFirstLeg().getOrigin()
        val destination = itinerary.getLastLeg().getDestination()
        // No route options are passed, and the title is always the destination's title.
        val params = ItineraryFragmentParams(
            StringResourceIds.smart_component_recently_viewed_trip,
            origin, destination, null,
            destination.title, source, position)
        val factory = LatestItinerarySuggestionFragment().also {
            it.arguments = Bundle().apply {
                putParcelable("params", params)
            }
        }
        return factory
    }

    override fun createCompactFragment(position: Int): Fragment {
        return LatestItineraryCompactFragment().also {
            it.arguments = Bundle().apply {
                putParcelable("itinerary", itinerary)
                putString("source", source)
                putInt("index", position)
            }
        }
    }
}
