/*
 * Bundles what ItinerariesContent draws: the title, the body's load state and the pay button
 * state.
 */
package com.cytadex.feature.tripplan.itineraries

import com.cytadex.feature.tripplan.model.TripPlanPayButtonUiState

public data class ItinerariesUiState(val title: String, val contentUiState: ItinerariesLoadState, val payButtonUiState: TripPlanPayButtonUiState)
