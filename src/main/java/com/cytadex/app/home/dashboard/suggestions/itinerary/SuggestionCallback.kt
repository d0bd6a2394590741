/*
 * Dispatches LiveData updates by kind. Kind 0 treats the target as the route-suggestion view model
 * and starts an itinerary load. Any other kind treats it as a favorite-route fragment and shows
 * the loaded itinerary or an error. Target and value are untyped, so a kind that does not match
 * them fails with a cast exception.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.transit.LocationDescriptor
import com.cytadex.tripplanner.TripPlannerRouteSequence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util3.LoadResult

class SuggestionCallback(
    private val target: Any?,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val viewModel = target as ItineraryRouteSuggestionViewModel
                val locations = value as Triple<LocationDescriptor, LocationDescriptor, TripPlannerRouteSequence>
                val start = locations.first
                val destination = locations.second
                val routeSequences = locations.third
                // The load runs on the IO dispatcher, so the result is delivered with postValue.
                // Each new Triple launches its own load in viewModelScope.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.itineraryLiveData.postValue(
                        ItineraryRouteSuggestionLoader.load(
                            viewModel.getApplication<Application>(),
                            start,
                            destination,
                            routeSequences
                        )
                    )
                }
            }
            else -> {
                val fragment: ItinerarySuggestionFragment = target as FavoriteRouteItinerarySuggestionFragment
                // A null result throws when its value is read. A failed result and a null
                // itinerary both lead to the error message.
                val result = value as LoadResult<*>?
                val itinerary = result!!.value as Itinerary?
                if (result.isSuccess && itinerary != null) {
                    fragment.showItinerary(itinerary)
                } else {
                    fragment.showErrorMessage()
                }
            }
        }
    }
}
