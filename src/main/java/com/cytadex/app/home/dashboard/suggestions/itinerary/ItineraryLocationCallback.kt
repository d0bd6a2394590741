/*
 * Turns each incoming location descriptor into a background request that makes the view model
 * reload its itinerary.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import androidx.lifecycle.viewModelScope
import com.cytadex.transit.LocationDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItineraryLocationCallback(private val viewModel: ItinerarySuggestionViewModel) : (LocationDescriptor?) -> Unit {
    override operator fun invoke(descriptor: LocationDescriptor?) {
        // A null descriptor throws here, on the calling thread, before any coroutine is started.
        val location = descriptor!!
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.getItinerary(location)
        }
    }
}
