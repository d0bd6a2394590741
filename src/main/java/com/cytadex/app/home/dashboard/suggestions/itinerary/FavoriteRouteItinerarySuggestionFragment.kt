/*
 * Shows a favorite-route itinerary: route parameters from the fragment arguments go to a view
 * model, whose itinerary updates reach the inherited onItinerariesReceived, and the favorite icon
 * is made visible.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.cytadex.app.ViewIds

class FavoriteRouteItinerarySuggestionFragment : ItinerarySuggestionFragment() {

    private val viewModel: FavoriteRouteItineraryViewModel by viewModels()

    /**
     * Resolved on first access; throws if arguments are missing or the lookup yields null.
     */
    override val itineraryParams: ItineraryFragmentParams by lazy {
        requireArguments().getParcelableCompat(ARG_PARAMS)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setSuggestionLocations(itineraryParams.origin, itineraryParams.destination, itineraryParams.intermediateRoute)

        viewModel.itineraryLiveData.observe(viewLifecycleOwner, Observer(::onItinerariesReceived))

        view.findViewById<ImageView>(ViewIds.favorite_icon).visibility = View.VISIBLE
    }
}
