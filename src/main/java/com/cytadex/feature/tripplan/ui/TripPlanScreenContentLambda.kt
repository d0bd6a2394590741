/*
 * Wraps a trip-plan UI state and optional carpool and taxi data into a composable lambda that
 * takes a d1_2 value and renders ItinerariesContent.
 */
package com.cytadex.feature.tripplan.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cytadex.feature.tripplan.model.TripPlanAction.CarpoolActionData
import com.cytadex.feature.tripplan.model.TripPlanUiState

import s1.b1_2
import s1.d1_2

import taxi.launcher.TaxiLauncherParams

class TripPlanScreenContentLambda(
    private val screenState: TripPlanUiState,
    private val rideHailingItinerary: CarpoolActionData?,
    private val taxiParams: TaxiLauncherParams?,
    private val onAction: (TripPlanEvent) -> Unit
) : @Composable (d1_2) -> Unit {

    @Composable
    override operator fun invoke(contentPadding: d1_2) {
        (screenState as TripPlanUiState.Success).apply {
            ItinerariesContent(
                success = screenState,
                carpoolData = rideHailingItinerary,
                taxiParams = taxiParams,
                onUiEvent = onAction,
                modifier = b1_2.e(Modifier, contentPadding)
            )
        }
    }
}
