/*
 * Models the itinerary list's loading outcome: still initializing, failed, or succeeded with the
 * computed trip plan results.
 */
package com.cytadex.feature.tripplan.itineraries

import com.cytadex.feature.tripplan.model.TripPlanContentUiState

sealed interface ItinerariesLoadState {
    data object Initializing : ItinerariesLoadState
    data object Error : ItinerariesLoadState

    data class Success(
        val tripPlanResults: TripPlanContentUiState.TripPlanResults
    ) : ItinerariesLoadState
}
