package com.cytadex.feature.tripplan.history

import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.feature.tripplan.model.TripPlanContentUiState.TripPlanResults
import com.cytadex.feature.tripplan.model.TripPlanPayButtonUiState

/**
 * Enumeration of trip-plan UI states.
 *
 * See each sub-type for a description of the relevant UI data.
 */
sealed interface TripPlanUiState {
    /**
     * Represents the UI state prior to trip-plan UI data being available.
     */
    data object InitializingState : TripPlanUiState

    /**
     * Represents the UI state when there is no relevant trip-plan related UI data available to show.
     */
    data object ErrorState : TripPlanUiState

    /**
     * Represents a successful UI state that shows trip-plans according to the given data.
     *
     * @param origin the origin of the trip-plan.
     * @param destination the destination of the trip-plan.
     * @param intermediate the optional transfer location used in the trip-plan.
     * @param timeText a formatted timestamp text for the trip-plan.
     * @param tripPlanParams trip-plan data used to search (a.k.a "search again") for a trip-plan.
     * @param tripPlanResults search results related to this trip-plan.
     * @param payButtonUiState state of the payment button on this card.
     */
    data class SuccessState(
        val origin: TripPlanLocation,
        val destination: TripPlanLocation,
        val intermediate: TripPlanLocation?,
        val timeText: String,
        val tripPlanParams: TripPlanParams,
        val tripPlanResults: TripPlanResults,
        val payButtonUiState: TripPlanPayButtonUiState
    ) : TripPlanUiState
}
