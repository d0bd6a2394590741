/*
 * Models the trip plan screen as one of two cases. The first is a success state bundling mode,
 * options, map, content and pay button states. The second is a marker for when the feature is not
 * supported.
 */
package com.cytadex.feature.tripplan.model

sealed interface TripPlanUiState {
    data class Success(
        val contentUiMode: TripPlanContentUiMode,
        val optionsUiState: OptionsUiState,
        val mapUiState: MapUiState,
        val contentUiState: TripPlanContentUiState,
        val payButtonUiState: TripPlanPayButtonUiState,
        val interstitialReason: String?,
    ) : TripPlanUiState

    /**
     * When the feature is not supported.
     */
    data object NotSupported : TripPlanUiState
}
