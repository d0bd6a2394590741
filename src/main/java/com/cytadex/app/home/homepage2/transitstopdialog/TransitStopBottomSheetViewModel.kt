package com.cytadex.app.home.homepage2.transitstopdialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.app.useraccount.manager.UserAccountManager
import com.cytadex.commons.appdata.loadCatching
import com.cytadex.extension.getOwnerAppDataManager
import com.cytadex.extension.getRequestContext2
import com.cytadex.l10n.LinePresentationType
import com.cytadex.metroentities.EntityIdsCollection
import com.cytadex.metroentities.MetroEntitiesRepository
import com.cytadex.metroentities.MetroEntityType
import com.cytadex.network.model.ServerId
import com.cytadex.transit.Schedule
import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitStop
import app.favorites.FavoriteLineGroupsListener
import app.favorites.FavoriteStopsListener
import app.favorites.FavoritesManager
import app.resources4.MetroContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import config.AppConfiguration
import app.converters.ConfigKeys
import rt.MelreRexRequest
import u10.LineTemplate
import app.util3.Preconditions2

class TransitStopBottomSheetViewModel(application: Application) : AndroidViewModel(application) {

    private var favoritesManager: FavoritesManager? = null

    private val state = MutableStateFlow<UiState>(UiState.Loading)

    val uiState: StateFlow<UiState>
        get() = state

    /**
     * Only refreshes a state that is already Success. A change while still Loading is not applied
     * here, but setStopId reads the flag after registering, so the change is picked up then.
     */
    private val favoriteStopListener = FavoriteStopsListener {
        val current = state.value
        if (current is UiState.Success) {
            state.value = current.copy(isFavorite = favoritesManager?.isFavoriteStop(current.stop.serverId) ?: false)
        }
    }

    /**
     * Re-reads the favorite flag (third) of every line, not just the changed group. The list is
     * not re-sorted, so favorites-first order can go stale.
     */
    private val favoriteLineGroupListener = FavoriteLineGroupsListener {
        val current = state.value
        if (current is UiState.Success) {
            state.value = current.copy(lines = current.lines.map { line ->
                line.copy(third = favoritesManager?.isFavoriteLineGroup(line.first.lineGroup.serverId) ?: false)
            })
        }
    }

    fun setStopId(stopId: ServerId) {
        viewModelScope.launch {
            // Listeners are registered before the stop loads. If the user account fails to load,
            // favoritesManager stays null and every favorite flag falls back to false.
            getOwnerAppDataManager().loadCatching<UserAccountManager>("USER_ACCOUNT").getOrNull().also {
                favoritesManager = it?.favoritesManager
                favoritesManager?.addStopListener(favoriteStopListener)
                favoritesManager?.addLineGroupListener(favoriteLineGroupListener)
            }

            val stop = fetchTransitStop(stopId)

            // Null covers both a failed entities request and a response that lacks this stop.
            if (stop == null) {
                state.value = UiState.Error(IllegalStateException("Couldn't find stop"))
                return@launch
            }

            val isFavorite = favoritesManager?.isFavoriteStop(stopId) ?: false

            val walkingSpeedFactor = getOwnerAppDataManager().loadCatching<AppConfiguration>("CONFIGURATION")
                .getOrNull()?.get(ConfigKeys.WALKING_SPEED_FACTOR)

            // A failed arrivals request yields an empty line list. If no arrival's line id
            // resolves on the stop, the stop's own lines are used with Schedule.EMPTY.
            val lines = sendTransitMelreRexRequest(stop).getOrNull()?.run {
                val byArrivals = lineArrivals
                    .mapNotNull { arrival ->
                            val transitLine = stop.getLineRef(arrival.lineId)?.get()
                            transitLine?.let { Triple(transitLine, arrival.schedule, favoritesManager?.isFavoriteLineGroup(transitLine.lineGroup.serverId) ?: false) }
                        }
                    .ifEmpty { stop.lineRefs.mapNotNull { it.get()?.let { Triple(it, Schedule.EMPTY,  favoritesManager?.isFavoriteLineGroup(it.lineGroup.serverId) ?: false) } } }
                // Without a favorites manager, lines are ordered by next arrival only.
                favoritesManager?.let { byArrivals.sortedWith(TransitLineComparator(it, Schedule.nextArrivalComparator())) } ?: byArrivals.sortedWith(compareBy(Schedule.nextArrivalComparator()) { it.second })
            }.orEmpty()

            val template = getOwnerAppDataManager().loadCatching<MetroContext>("METRO_CONTEXT").getOrNull()?.getLineTemplate(LinePresentationType.STOP_DETAIL)

            state.value = UiState.Success(
                stop, isFavorite, walkingSpeedFactor, lines, template
            )
        }
    }

    /**
     * Failures come back as a Result, so the caller can fall back to an empty line list.
     */
    private suspend fun sendTransitMelreRexRequest(stop: TransitStop) = withContext(Dispatchers.IO) {
        runCatching {
            val requestContext = getApplication<Application>().getRequestContext2()
            MelreRexRequest(requestContext, stop).sendRequestAndGetResponse().arrivals
        }
    }

    private suspend fun fetchTransitStop(stopId: ServerId): TransitStop? =
        runCatching { sendMetroEntitiesRequest(stopId) }.getOrNull()?.getTransitStop(stopId)

    private suspend fun sendMetroEntitiesRequest(stopId: ServerId) = withContext(Dispatchers.IO) {
        val requestContext = getApplication<Application>().getRequestContext2()
        // The caller tag is the class name of the running coroutine scope
        val simpleName = javaClass.simpleName
        val metroInfo = MetroContext.get(requestContext.context).metroInfo
        val ids = EntityIdsCollection()
        // Throws when metro info is absent. fetchTransitStop turns that into null, which ends in
        // UiState.Error.
        Preconditions2.checkNotNull(metroInfo, "metroInfo")
        ids.add(MetroEntityType.TRANSIT_STOP, stopId)
        ids.addEntityType(MetroEntityType.TRANSIT_STOP)
        MetroEntitiesRepository.loadEntities(requestContext, simpleName, metroInfo, ids, true)
    }

    sealed interface UiState {
        data class Error(val error: Throwable) : UiState

        object Loading : UiState

        data class Success(
            val stop: TransitStop,
            val isFavorite: Boolean,
            val walkingSpeedFactor: Float?,
            val lines: List<Triple<TransitLine, Schedule, Boolean>>,
            val template: LineTemplate?
        ) : UiState
    }
}
