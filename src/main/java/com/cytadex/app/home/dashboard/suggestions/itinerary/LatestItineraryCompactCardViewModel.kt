/*
 * Holds the state for one compact "latest itinerary" card: the itinerary taken from saved state,
 * an itinerary controller loaded in the background, and a stream of real-time cache updates. A
 * private AbstractItineraryUpdater subclass pushes each cache update into realTimeInfoEvents.
 * realTimeInfoFlow shares that stream, starting the updater when the first collector arrives and
 * resetting it once sharing stops.
 */
package com.cytadex.app.home.dashboard.suggestions.itinerary

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cytadex.commons.appdata.loadCatching
import com.cytadex.extension.ownerAppDataManager
import com.cytadex.itinerary.model.Itinerary
import controllers.ItineraryController
import app.converters2.AbstractItineraryUpdater
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import logging.Logger

public class LatestItineraryCompactCardViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {
    /**
     * The "itinerary" key must be present in the SavedStateHandle, normally from the fragment
     * arguments. Without it, the view model cannot be constructed.
     */
    public val itinerary: Itinerary = savedStateHandle.get<Itinerary>("itinerary") ?: throw IllegalStateException("Itinerary is required.")
    /**
     * Stays null until the coroutine in init finishes, and also if loading fails. Readers must
     * handle null.
     */
    public var itineraryController: ItineraryController? = null
        private set

    /**
     * No replay, but two extra buffer slots with DROP_OLDEST. As a result, tryEmit never suspends
     * or fails, and a slow collector sees only the newest updates.
     */
    public val realTimeInfoEvents: MutableSharedFlow<AbstractItineraryUpdater.ItineraryCache> = MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST)
    private val realTimeInfoListener: RealTimeInfoListener = RealTimeInfoListener(getApplication())
    /**
     * Sharing uses WhileSubscribed(5000). onStart points the listener at the itinerary and
     * refreshes it when collection begins. onCompletion resets it once collection stops, 5 s after
     * the last subscriber leaves, so a brief rotation does not restart it. Replay 1 lets a new
     * collector get the latest cache immediately.
     */
    public val realTimeInfoFlow: SharedFlow<AbstractItineraryUpdater.ItineraryCache> = realTimeInfoEvents
        .onStart { realTimeInfoListener.setItinerary(itinerary).also { realTimeInfoListener.refreshRealTimeInfo() } }
        .onCompletion {
            Logger.d("LatestItineraryCompactCardViewModel", "onCompletion")
            realTimeInfoListener.resetRealTimeInfo()
        }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    init {
        viewModelScope.launch {
            // loadCatching wraps the load in a result, and getOrNull turns any failure into a null
            // controller instead of crashing the scope.
            itineraryController = ownerAppDataManager.loadCatching<ItineraryController>("LATEST_ITINERARY_CONTROLLER")
                .getOrNull()
        }
    }

    private inner class RealTimeInfoListener(application: Application) : AbstractItineraryUpdater(application) {
        override fun onCacheUpdated(itineraryRealTimeInfo: AbstractItineraryUpdater.ItineraryCache) {
            // Called by the updater on every cache change. The non-suspending tryEmit works
            // because of the buffer configured above.
            realTimeInfoEvents.tryEmit(itineraryRealTimeInfo)
        }
    }
}
