package com.cytadex.feature.tripplan.history

import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.feature.tripplan.ui.TripPlanAction

/**
 * Enumeration of trip-plan UI events.
 */
sealed interface TripPlanUiEvent {
    /**
     * Triggered when an error indicating that there are no trip-plans that can be shown
     * to the current user is acknowledged.
     */
    data object EmptyStateOkClicked : TripPlanUiEvent

    /**
     * Triggered when the pay button is clicked by the user.
     */
    data object PayButtonClicked : TripPlanUiEvent

    /**
     * Triggered when the pay button animation is finished.
     */
    data object PayButtonAnimationFinished : TripPlanUiEvent

    /**
     * Triggered when the search again button is clicked for a trip-plan card.
     *
     * @param tripPlanParams trip-plan data used in the search.
     */
    data class SearchAgainClicked(val tripPlanParams: TripPlanParams) : TripPlanUiEvent

    /**
     * Triggered when content-specific actions need to occur.
     *
     * @param tripPlanContentUiEvent the [TripPlanAction] that occurred.
     */
    data class ContentUiEvent(val tripPlanContentUiEvent: TripPlanAction) : TripPlanUiEvent
}
