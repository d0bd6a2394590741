/*
 * Turns a location set by the screen into the latest stored itinerary, published through
 * itineraryLiveData. setDataSource writes the location. The mediator passes it to
 * ItineraryLocationCallback, which starts getItinerary on an IO coroutine. The location only
 * triggers the load: the result is the latest item from the itinerary holder app data part, or
 * null.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import com.cytadex.commons.appdata.loadCatching
import com.cytadex.extension.getAppDataManager
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.transit.LocationDescriptor
import app.itinerary.ItineraryHolder

class ItinerarySuggestionViewModel(application: Application) : AndroidViewModel(application) {
    private val locationLiveData by lazy {
        MutableLiveData<LocationDescriptor>()
    }

    private val itineraryMediator by lazy {
        MediatorLiveData<Itinerary?>().apply {
            // MediatorLiveData observes its sources only while it has active observers, so
            // locations set earlier are handled once someone observes itineraryLiveData.
            addSource(locationLiveData, Observer(ItineraryLocationCallback(this@ItinerarySuggestionViewModel)))
        }
    }

    /**
     * Reading the mediator here creates it, with its source, when the view model is constructed.
     */
    val itineraryLiveData: LiveData<Itinerary?> = itineraryMediator

    fun setDataSource(location: LocationDescriptor) {
        // Uses setValue, so it must be called on the main thread.
        locationLiveData.value = location
    }

    suspend fun getItinerary(location: LocationDescriptor) {
        val holder = getApplication<Application>().getAppDataManager()
            .loadCatching<ItineraryHolder>("LATEST_ITINERARY_CONTROLLER").getOrNull()
        // postValue because this runs on an IO thread; null is posted when the holder fails to
        // load or has no latest itinerary.
        itineraryMediator.postValue(holder?.latestItem?.itinerary)
    }
}
