/*
 * Builds the card for a frequently taken itinerary. createFragment packs the departure time index,
 * endpoints and source into ItineraryFragmentParams and attaches them under "params" to a new
 * FrequentItinerarySuggestionFragment.
 */
package com.cytadex.app.home.dashboard.suggestions

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cytadex.app.home.dashboard.suggestions.itinerary.FrequentItinerarySuggestionFragment
import com.cytadex.app.home.dashboard.suggestions.itinerary.ItineraryFragmentParams
import com.cytadex.transit.LocationDescriptor

class FrequentItinerarySuggestion(
    source: String,
    val departureTimeIndex: Int,
    val origin: LocationDescriptor,
    val destination: LocationDescriptor,
    val title: String?
) : SuggestionCard(source) {
    override fun createFragment(position: Int): Fragment {
        // No route options are passed, and a null title falls back to the destination's own title.
        val params = ItineraryFragmentParams(
            departureTimeIndex, origin, destination,
            null, title ?: destination.title, source, position
        )
        val args = Bundle().apply {
            putParcelable("params", params)
        }
        val factory = FrequentItinerarySuggestionFragment().apply {
            arguments = args
        }
        return factory
    }
}
