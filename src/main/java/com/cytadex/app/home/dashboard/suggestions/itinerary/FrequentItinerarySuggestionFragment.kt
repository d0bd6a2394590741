/*
 * Shows a suggestion for a frequently used itinerary: only the destination from the fragment
 * arguments is given to the view model, and its itinerary updates go to the inherited
 * onItinerariesReceived. On error the search button is also shown.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.cytadex.app.ViewIds

class FrequentItinerarySuggestionFragment : ItinerarySuggestionFragment() {

    /**
     * Assigned in onViewCreated; showErrorMessage must not run before that or lateinit access
     * throws.
     */
    private lateinit var searchButton: Button

    override val itineraryParams: ItineraryFragmentParams by lazy {
        requireArguments().getParcelableCompat(ARG_PARAMS)!!
    }

    private val viewModel: ItinerarySuggestionViewModel by viewModels()

    override fun showErrorMessage() {
        super.showErrorMessage()

        searchButton.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setDataSource(itineraryParams.destination)

        viewModel.itineraryLiveData.observe(viewLifecycleOwner, Observer(::onItinerariesReceived))

        searchButton = view.findViewById(ViewIds.search_button)
        searchButton.setOnClickListener {
        }
    }
}
