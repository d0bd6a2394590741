package com.cytadex.app.itinerary2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.converters2.AbstractItineraryUpdater
import app.favorites.FavoriteRouteTask
import app.favorites.FavoritesProvider
import com.cytadex.CytadexExecutors
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.app.useraccount.manager.UserAccountManager
import com.cytadex.commons.appdata.AppDataParts
import com.cytadex.commons.appdata.loadCatching
import com.cytadex.extension.ownerAppDataManager
import com.cytadex.itinerary.model.Itinerary
import com.google.android.gms.tasks.Tasks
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

    /** The user's favourites, once the USER_ACCOUNT part has loaded; null without a user. */
    var favoritesManager: FavoritesProvider? = null
        private set

    /** A favourite route added or removed may be the shown itinerary's, whose star then follows. */
    private val routeListener = object : FavoritesProvider.RouteListener {
        override fun onRouteAdded(route: FavoriteRoute) = onFavoriteRoutesChanged()
        override fun onRouteRemoved(routeId: String) = onFavoriteRoutesChanged()
        override fun onRouteUpdated(route: FavoriteRoute) = Unit
    }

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
            if (favoritesManager == null) favorites?.addRouteListener(routeListener)
            favoritesManager = favorites
            isFavorite = favorites?.isFavoriteItinerary(itinerary)
            state.value = ItineraryUiState.Success(itinerary, realTimeInfo.cache, false, isFavorite)
        }
    }

    /** Removes the shown itinerary's route from the favourite routes, off the main thread. */
    fun removeFavoriteRoute() {
        val itinerary = itinerary ?: return
        val favorites = favoritesManager ?: return
        Tasks.call(CytadexExecutors.IO, FavoriteRouteTask(favorites, itinerary.id, 1))
    }

    private fun onFavoriteRoutesChanged() {
        val shown = itinerary ?: return
        isFavorite = favoritesManager?.isFavoriteItinerary(shown)
        (state.value as? ItineraryUiState.Success)?.let { state.value = it.copy(isFavorite = isFavorite) }
    }

    override fun onCleared() {
        realTimeInfo.stopUpdates()
        favoritesManager?.removeRouteListener(routeListener)
    }

    companion object {
        private val PARTS = listOf("CONFIGURATION", "METRO_CONTEXT", "TAXI_PROVIDERS_MANAGER", "USER_ACCOUNT")
    }
}
