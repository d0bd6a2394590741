/*
 * Maps two support flags from the data input to one of three pay-button states.
 */
package com.cytadex.feature.tripplan.model

fun resolvePayButtonState(dataInput: TripPlanDataInput): TripPlanPayButtonUiState {
    val hasPayAction = dataInput.isPayButtonSupported
    val hasPayAnimation = dataInput.isPayAnimationSupported
    // Example: pay supported with animation gives ANIMATED_FAB, while animation alone without pay
    // gives NONE.
    return when {
        hasPayAction && hasPayAnimation -> TripPlanPayButtonUiState.ANIMATED_FAB
        hasPayAction -> TripPlanPayButtonUiState.FAB
        else -> TripPlanPayButtonUiState.NONE
    }
}
