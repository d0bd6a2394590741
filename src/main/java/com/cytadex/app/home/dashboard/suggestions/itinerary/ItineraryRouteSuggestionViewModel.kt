/*
 * Turns the latest origin, destination and route sequence into an itinerary load result.
 * setSuggestionLocations writes a Triple into one LiveData, and the mediator forwards each new
 * value to SuggestionCallback kind 0. That callback loads on the IO dispatcher and posts the
 * result back into itineraryLiveData.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.transit.LocationDescriptor
import com.cytadex.tripplanner.TripPlannerRouteSequence
import app.util3.LoadResult

/**
 * Loads the itinerary of a route suggestion whenever its locations change.
 */
class ItineraryRouteSuggestionViewModel(application: Application) : AndroidViewModel(application) {
    private val suggestionLocations by lazy {
        MutableLiveData<Triple<LocationDescriptor, LocationDescriptor, TripPlannerRouteSequence>>()
    }

    /**
     * The source is attached when the mediator is first accessed, and as with any MediatorLiveData
     * it only receives values while the mediator has an active observer.
     */
    private val itineraryResult by lazy {
        MediatorLiveData<LoadResult<Itinerary?>>().also {
            it.addSource(suggestionLocations, SuggestionCallback(this, 0))
        }
    }

    val itineraryLiveData = itineraryResult

    fun setSuggestionLocations(origin: LocationDescriptor, destination: LocationDescriptor, routeSequence: TripPlannerRouteSequence) {
        suggestionLocations.value = Triple(origin, destination, routeSequence)
    }
}
