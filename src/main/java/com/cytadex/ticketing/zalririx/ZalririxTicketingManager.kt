package com.cytadex.ticketing.zalririx

import com.zalririx.sdk.api.services.tracking.JourneyTracking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's one holder of the Zalririx tab's ticketing state (ZalririxViewModel reads it, the
 * be-out screen and the alerts' resolutions act through it). It starts on the intro; the journey
 * states come from the SDK's journey tracking once the SDK is started.
 */
class ZalririxTicketingManager private constructor() {

    private val state = MutableStateFlow<TicketingState>(TicketingState.Intro)

    val stateFlow: StateFlow<TicketingState> = state

    /** The same states as seen by the journey: ZalririxFragment opens the trip summary of a Closed one. */
    val mappedStateFlow: Flow<TicketingState> = state

    /** The SDK's journey tracking; null until the SDK is started. */
    var trackingSession: JourneyTracking? = null

    /** Ends the journey now, as the be-out screen's stop button and its timer ask. */
    fun stopAndValidateTrip() {
        trackingSession?.checkOut(false)
    }

    /** Keeps the journey going: aborts the planned be-out. */
    fun continueTraveling() {
        (state.value as? TicketingState.BeOut)?.abortCallback?.invoke()
    }

    companion object {
        private val manager by lazy { ZalririxTicketingManager() }

        @JvmStatic
        fun getInstance(): ZalririxTicketingManager = manager
    }
}
