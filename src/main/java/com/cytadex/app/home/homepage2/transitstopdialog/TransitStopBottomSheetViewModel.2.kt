package com.cytadex.app.home.homepage2.transitstopdialog

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import arrivals.ScheduleRequestConfig
import arrivals.StopArrivals
import arrivals.StopArrivalsRequest
import com.cytadex.app.useraccount.manager.favorites.FavoriteLineGroup
import com.cytadex.app.useraccount.manager.favorites.FavoriteStop
import com.cytadex.commons.request.execute
import com.cytadex.extension.getRequestContext
import com.cytadex.l10n.LineTemplates
import com.cytadex.metroentities.MetroEntityIndex
import com.cytadex.metroentities.loadMetroEntities
import com.cytadex.network.model.ServerId
import com.cytadex.transit.Schedule
import com.cytadex.transit.TransitLine
import com.cytadex.transit.TransitStop
import config.AppConfiguration
import favorites.FavoritesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import logging.Logger
import app.resources4.MetroContext
import template.Template
import app.util3.Preconditions2
import kotlin.time.Duration.Companion.seconds

class TransitStopBottomSheetViewModel(application: Application) : AndroidViewModel(application) {

    sealed interface UiState {

        data object Init : UiState
        /**
         * In each Triple of lineSchedules, the Boolean is whether that line's group is a favorite.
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

    private val stateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState.Init)

    /**
     * The upstream subscription is kept for 5000 ms after the last collector leaves, so a brief
     * gap such as a configuration change does not restart it.
     */
    val state = stateFlow.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5.seconds.inWholeMilliseconds), UiState.Init)

    var favoritesManager: FavoritesManager? = null

    private val favoriteStopListener = FavoriteStopListener()

    private val favoriteLineGroupListener = FavoriteLineGroupListener()

    inner class FavoriteStopListener() : FavoritesManager.StopListener {

        override fun onStopRemoved(favorite: FavoriteStop) {
            val success = (stateFlow.value as? UiState.Success)
            // Events for any other stop are ignored, and so are events arriving before a Success
            // state.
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

        override fun onLineGroupRemoved(group: FavoriteLineGroup) {
            refreshLineFavorites()
        }

        override fun onLineGroupAdded(group: FavoriteLineGroup) {
            refreshLineFavorites()
        }
    }

    private suspend fun fetchTransitStop(id: ServerId): TransitStop? {
        // A load failure is logged and mapped to null, the same result as when the loaded index
        // has no matching stop.
        return runCatching { sendMetroEntitiesRequest(id) }.fold(
            onSuccess = { metroEntityIndex -> metroEntityIndex.findStop(id) },
            onFailure = { e ->
                Logger.d("StationBottomSheetDialogViewModel", "Failed to fetch stop", e)
                null
            },
        )
    }

    private fun refreshLineFavorites() {
        // Favorite changes arriving before a Success state are dropped, since there are no line
        // rows to update yet.
        val success = stateFlow.value as? UiState.Success ?: return
        // The list order and each line's schedule are kept; only the third value, the favorite
        // flag, is recomputed.
        val lineSchedules = success.lineSchedules.map { (line, schedule, _) ->
            val isFavorite = favoritesManager?.isFavoriteLineGroup(line.lineGroup.serverId) == true
            Triple(line, schedule, isFavorite)
        }

        stateFlow.value = success.copy(lineSchedules = lineSchedules)
    }

    private suspend fun sendTransitMelreRexRequest(stop: TransitStop): Result<StopArrivals> {
        // Every exception thrown below, including a failed precondition, comes back as a failed
        // Result instead of propagating to the caller.
        return runCatching {
            val context: Context = getApplication<Application>()
            val requestContext = context.getRequestContext()
            val metroContext = context.getSystemService("metro_context") as MetroContext?
            val userConfiguration = context.getSystemService("user_configuration") as AppConfiguration?
            Preconditions2.checkNotNull(requestContext, "requestContext")
            Preconditions2.checkNotNull(metroContext, "metroContext")
            Preconditions2.checkNotNull(userConfiguration, "configuration")
            StopArrivalsRequest(
                requestContext,
                metroContext,
                userConfiguration,
                arrayListOf(stop.serverId),
                ScheduleRequestConfig().apply {
                    enabled = true
                },
            ).execute()
        }
    }

    private suspend fun sendMetroEntitiesRequest(
        metroId: ServerId,
    ): MetroEntityIndex = withContext(Dispatchers.IO) {
        loadMetroEntities(getApplication<Application>(), metroId)
    }

    override fun onCleared() {
        super.onCleared()

        // With no manager set, listener removal is skipped.
        favoritesManager?.removeStopListener(favoriteStopListener)
        favoritesManager?.removeLineGroupListener(favoriteLineGroupListener)
    }
}
