package com.cytadex.feature.tripplan.ui

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * The [FlowCollector] responsible for showing an interstitial ad on the Trip Plan
 * screen when requested by the UI state.
 *
 * @property showTransitionInterstitial A callback executed to display an interstitial ad.
 */
internal class InterstitialAdEmitter<T>(
    private val showTransitionInterstitial: () -> Unit,
) : FlowCollector<T> {
    /**
     * Collects the incoming interstitial trigger event and executes the callback.
     * @param value The collected event, the reason for the ad.
     */
    override suspend fun emit(value: T) {
        // The collected values must be Strings; the cast throws ClassCastException for any other
        // type.
        Logger.log(TAG_TRIP_PLAN_SCREEN, "Request to show an interstitial ad due to: " + (value as String))
        // The callback runs in the collecting coroutine, once per value that reaches this
        // collector.
        showTransitionInterstitial()
    }

    companion object {
        /**
         * Tag used for logging from this component.
         */
        private const val TAG_TRIP_PLAN_SCREEN = "TripPlanScreen"
    }
}
