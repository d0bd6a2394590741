/*
 * Loads one transit stop by server id, along with its real-time line arrivals, its favorite
 * status, a walking speed factor from configuration and a line template, and publishes the result
 * as a UiState through stateFlow. setStopId runs the loading in viewModelScope and is the only
 * path out of Init. It also registers two listeners on the user's favorites manager, which patch
 * an existing Success state when favorite stops or line groups change. onCleared unregisters both
 * listeners.
 */
package com.cytadex.app.home.homepage2.transitstopdialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.app.useraccount.manager.UserAccountManager
import com.cytadex.app.useraccount.manager.favorites.FavoriteLineGroup
import com.cytadex.app.useraccount.manager.favorites.FavoriteStop
import com.cytadex.commons.appdata.loadCatching
import com.cytadex.extension.ownerAppDataManager
import com.cytadex.extension.requestContext2
import com.cytadex.l10n.LinePresentationType
import com.cytadex.l10n.LineTemplates
import com.cytadex.metroentities.EntityIdsCollection
import com.cytadex.metroentities.MetroEntitiesRepository
import com.cytadex.metroentities.MetroEntityType
import com.cytadex.network.model.ServerId
import com.cytadex.transit.Schedule
import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitStop
import favorites.FavoritesManager
import app.resources4.MetroContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import config.AppConfiguration
import app.converters.ConfigKeys
import rt.MelreRexRequest
import template.Template
import app.util3.Preconditions2
import kotlin.time.Duration.Companion.seconds

class TransitStopBottomSheetViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Init holds until setStopId finishes; then the state becomes Success, or Error if the stop
     * cannot be loaded.
     */
    sealed interface UiState {

        data object Init : UiState
        /**
         * Each lineSchedules entry holds a line, its schedule and whether its line group was a
         * favorite when last computed.
         */
        data class Success(
            val transitStop: TransitStop,
            val isFavoriteStop: Boolean,
            val walkingSpeedFactor: Float?,
            val lineSchedules: List<Triple<TransitLine, Schedule, Boolean>>,
            val lineTemplate: Template<LineTemplates.Part, TransitLine>?,
        ) : UiState
        data class Error(val e: IllegalStateException) : UiState
    }

    /**
     * Writable source that setStopId and both listeners update; the UI reads it through state.
     */
    val stateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState.Init)

    /**
     * Sharing stops 5 seconds (5000 ms) after the last subscriber leaves, and Init is the initial
     * value.
     */
    val state = stateFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds), UiState.Init)

    /**
     * Stays null if the user account fails to load; every use is null-safe, so favorite flags then
     * default to false and lines sort by arrival only.
     */
    var favoritesManager: FavoritesManager? = null

    private val favoriteStopListener = FavoriteStopListener()

    private val favoriteLineGroupListener = FavoriteLineGroupListener()

    inner class FavoriteStopListener() : FavoritesManager.StopListener {

        override fun onStopRemoved(favorite: FavoriteStop) {
            // Only a Success state for the same stop is changed; in Init, in Error or for another
            // stop the event is ignored.
            val success = (stateFlow.value as? UiState.Success)
            if (success != null && success.transitStop.serverId == favorite.id) {
                stateFlow.value = success.copy(isFavoriteStop = false)
            }
        }

        override fun onStopAdded(favorite: FavoriteStop) {
            val success = (stateFlow.value as? UiState.Success)
            if (success != null && success.transitStop.serverId == favorite.id) {
                stateFlow.value = success.copy(isFavoriteStop = true)
            }
        }
    }

    inner class FavoriteLineGroupListener() : FavoritesManager.LineGroupListener {

        /**
         * Any group change recomputes the flags for every line rather than for just this group.
         */
        override fun onLineGroupRemoved(group: FavoriteLineGroup) {
            refreshLineFavorites()
        }

        override fun onLineGroupAdded(group: FavoriteLineGroup) {
            refreshLineFavorites()
        }
    }

    fun setStopId(stopId: ServerId) {
        viewModelScope.launch {
            // Listeners are registered before the stop is fetched.
            ownerAppDataManager.loadCatching<UserAccountManager>("USER_ACCOUNT").getOrNull().also {
                favoritesManager = it?.favoritesManager
                favoritesManager?.addStopListener(favoriteStopListener)
                favoritesManager?.addLineGroupListener(favoriteLineGroupListener)
            }

            val stop = fetchTransitStop(stopId)

            // Reached when the fetch throws or when the fetched index has no stop with this id.
            if (stop == null) {
                stateFlow.value = UiState.Error(IllegalStateException("Couldn't find stop"))
                return@launch
            }

            // Read after the fetch, so this call can still see a stop favorited while the fetch
            // ran.
            val isFavorite = favoritesManager?.isFavoriteStop(stopId) ?: false

            val walkingSpeedFactor = ownerAppDataManager.loadCatching<AppConfiguration>("CONFIGURATION")
                .getOrNull()?.get(ConfigKeys.WALKING_SPEED_FACTOR)

            // A failed arrivals request yields an empty line list through orEmpty.
            val lines = sendTransitMelreRexRequest(stop).getOrNull()?.run {
                val byArrivals = lineArrivals
                    .mapNotNull { arrival ->
                            val transitLine = stop.getLineRef(arrival.lineId)?.get()
                            // Arrivals whose line id cannot be resolved to a line on this stop are
                            // dropped.
                            transitLine?.let { Triple(transitLine, arrival.schedule, favoritesManager?.isFavoriteLineGroup(transitLine.lineGroup.serverId) ?: false) }
                        }
                    .ifEmpty { stop.lineRefs.mapNotNull { it.get()?.let { Triple(it, Schedule.EMPTY,  favoritesManager?.isFavoriteLineGroup(it.lineGroup.serverId) ?: false) } } }
                // With a favorites manager, favorite groups sort first, then by next arrival;
                // without one, lines sort by next arrival only.
                favoritesManager?.let { byArrivals.sortedWith(TransitLineComparator(it, Schedule.nextArrivalComparator())) } ?: byArrivals.sortedWith(compareBy(Schedule.nextArrivalComparator()) { it.second })
            }.orEmpty()

            val template = ownerAppDataManager.loadCatching<MetroContext>("METRO_CONTEXT").getOrNull()?.getLineTemplate(LinePresentationType.STOP_DETAIL)

            stateFlow.value = UiState.Success(
                stop, isFavorite, walkingSpeedFactor, lines, template
            )
        }
    }

    /**
     * Runs on the IO dispatcher and returns any exception as a failed Result instead of throwing.
     */
    private suspend fun sendTransitMelreRexRequest(stop: TransitStop) = withContext(Dispatchers.IO) {
        runCatching {
            val requestContext = getApplication<Application>().requestContext2
            MelreRexRequest(requestContext, stop).execute().arrivals
        }
    }

    private suspend fun fetchTransitStop(id: ServerId): TransitStop? {
        // Exceptions, including the null metroInfo check in sendMetroEntitiesRequest, are logged
        // and turned into null.
        return runCatching { sendMetroEntitiesRequest(id) }.fold(
            onSuccess = { metroEntityIndex -> metroEntityIndex.findStop(id) },
            onFailure = { e ->
                Logger.d("StationBottomSheetDialogViewModel", "Failed to fetch stop", e)
                null
            },
        )
    }

    /**
     * Only the flags change; lines keep their current order and are not sorted again.
     */
    private fun refreshLineFavorites() {
        val success = stateFlow.value as? UiState.Success ?: return
        val lineSchedules = success.lineSchedules.map { (line, schedule, _) ->
            val isFavorite = favoritesManager?.isFavoriteLineGroup(line.lineGroup.serverId) == true
            Triple(line, schedule, isFavorite)
        }

        stateFlow.value = success.copy(lineSchedules = lineSchedules)
    }

    private suspend fun sendMetroEntitiesRequest(stopId: ServerId) = withContext(Dispatchers.IO) {
        val requestContext = getApplication<Application>().requestContext2
        // The caller tag is the class name of the running coroutine scope
        val simpleName = javaClass.simpleName
        val metroInfo = MetroContext.get(requestContext.context).metroInfo
        val ids = EntityIdsCollection()
        // Throws when metroInfo is null, which fetchTransitStop catches.
        Preconditions2.checkNotNull(metroInfo, "metroInfo")
        // Requests the one stop by id as a TRANSIT_STOP entity.
        ids.add(MetroEntityType.TRANSIT_STOP, stopId)
        ids.addEntityType(MetroEntityType.TRANSIT_STOP)
        MetroEntitiesRepository.fetchMetroEntities(requestContext, simpleName, metroInfo, ids, true)
    }

    override fun onCleared() {
        super.onCleared()

        // Unregistering keeps the manager from calling into this cleared ViewModel.
        favoritesManager?.removeStopListener(favoriteStopListener)
        favoritesManager?.removeLineGroupListener(favoriteLineGroupListener)
    }
}
