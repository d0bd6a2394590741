package com.cytadex.app.itinerary2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.converters2.AbstractItineraryUpdater
import com.cytadex.app.useraccount.manager.UserAccountManager
import com.cytadex.commons.appdata.AppDataParts
import com.cytadex.commons.appdata.loadCatching
import com.cytadex.extension.ownerAppDataManager
import com.cytadex.itinerary.model.Itinerary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Holds the itinerary the screen shows, its real-time arrivals and whether it is a favourite route,
 * and loads the app-data parts its legs read.
 */
class ItineraryViewModel(application: Application) : AndroidViewModel(application) {

    var itinerary: Itinerary? = null
        private set

    private var isFavorite: Boolean? = null

    private val state = MutableStateFlow<ItineraryUiState?>(null)

    /** Nothing until an itinerary is set; then the itinerary with the latest real-time info. */
    internal val uiState: Flow<ItineraryUiState> = state.filterNotNull()

    /** The parts the legs read; a part that fails to load is left out, and reads as null. */
    val appData: Flow<AppDataParts> = flow {
        val parts = HashMap<String, Any>()
        for (partId in PARTS) {
            ownerAppDataManager.loadCatching<Any>(partId).onSuccess { parts[partId] = it }
        }
        emit(AppDataParts(parts))
    }

    private val realTimeInfo = object : AbstractItineraryUpdater(application) {
        override fun onCacheUpdated(itineraryCache: ItineraryCache) {
            val shown = itinerary ?: return
            // The updater keeps one cache; a copy makes each update a new state for the screen.
            state.value = ItineraryUiState.Success(shown, itineraryCache.clone() as ItineraryCache, false, isFavorite)
        }
    }

    /** Shows the itinerary, asks whether it is a favourite route and follows its real-time arrivals. */
    fun setItinerary(itinerary: Itinerary) {
        this.itinerary = itinerary
        realTimeInfo.stopUpdates()
        realTimeInfo.setItinerary(itinerary)
        state.value = ItineraryUiState.Success(itinerary, realTimeInfo.cache, false, isFavorite)
        realTimeInfo.startUpdates()
        viewModelScope.launch {
            val favorites = ownerAppDataManager.loadCatching<UserAccountManager>("USER_ACCOUNT").getOrNull()?.favoritesManager
            isFavorite = favorites?.isFavoriteItinerary(itinerary)
            state.value = ItineraryUiState.Success(itinerary, realTimeInfo.cache, false, isFavorite)
        }
    }

    override fun onCleared() {
        realTimeInfo.stopUpdates()
    }

    companion object {
        private val PARTS = listOf("CONFIGURATION", "METRO_CONTEXT", "TAXI_PROVIDERS_MANAGER", "USER_ACCOUNT")
    }
}
