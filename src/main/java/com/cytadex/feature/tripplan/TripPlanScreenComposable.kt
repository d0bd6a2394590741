package com.cytadex.feature.tripplan

import androidx.compose.runtime.Composable
import com.cytadex.feature.tripplan.ui.TripPlanScreen
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent

/**
 * The activity's content: the trip plan screen on the activity's view model, with the carpool and
 * taxi prompts its event handler holds. State is read from the activity on every composition, so
 * nothing captured earlier can go stale.
 */
@Composable
internal fun TripPlanActivity.TripPlanScreenComposable(onUiEvent: (TripPlanUiEvent) -> Unit) {
    val eventHandler = lazyEventHandler.value
    TripPlanScreen(
        viewModel = viewModel,
        carpoolActionData = eventHandler.rideHailingState.value,
        taxiParams = eventHandler.taxiPopupDataState.value,
        onUiEvent = onUiEvent,
        suggestedRoutesFragment = null,
        showTransitionInterstitial = {},
    )
}
