package com.cytadex.feature.tripplan.model

import kotlinx.coroutines.flow.FlowCollector

internal class CollectSafelyCollector(
    private val collector: FlowCollector<TripPlanUiState>,
    private val state: TripPlanUiStateFlow
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The cast throws ClassCastException for any value that is not a TripPlanContentUiState, so only
        // TripPlanContentUiState values may reach this collector.
        val contentUiState = value as TripPlanContentUiState
        state.state.let {
            // Every value becomes a Success state, with mode, options, map and pay button read
            // from the current state when it arrives, not from when collection began.
            val successState = TripPlanUiState.Success(
                contentUiMode = it.uiInput!!.contentUiMode,
                optionsUiState = it.optionsUiState!!,
                mapUiState = it.mapUiState!!,
                contentUiState = contentUiState,
                payButtonUiState = resolvePayButtonState(it.dataInput!!),
                // Nothing in the model asks for an interstitial, so the screen shows none.
                interstitialReason = null,
            )
            collector.emit(successState)
        }
    }
}
