package com.cytadex.feature.tripplan.itineraries

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.cytadex.feature.tripplan.model.TripPlanContentUiState
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.model.TripPlanPayButtonUiState
import com.cytadex.feature.tripplan.model.TripPlanUiState
import com.cytadex.feature.tripplan.ui.FindRoutesButton
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import com.cytadex.feature.tripplan.ui.content.TripPlanContent
import com.cytadex.feature.tripplan.ui.content.TripPlanResultsContent

import taxi.launcher.TaxiLauncherParams

/**
 * The trip plan's results over the map: the current content of [uiState] in a Box that fills the
 * screen on the background colour.
 */
@Composable
fun ItinerariesList(
    uiState: TripPlanUiState.Success,
    carpool: TripPlanAction.CarpoolActionData?,
    taxi: TaxiLauncherParams?,
    onUiEvent: (TripPlanUiEvent) -> Unit,
) {
    // Box layout node hosting the current trip plan content
    Box(Modifier.background(MaterialTheme.colorScheme.background, RectangleShape).fillMaxSize()) {
        when (val content = uiState.contentUiState) {
            TripPlanContentUiState.Loading -> Unit
            is TripPlanContentUiState.LocationsMissing -> FindRoutesButton(content)
            is TripPlanContentUiState.TripPlanResults -> {
                // The callback is rebuilt only when onUiEvent changes. Otherwise the stored one is
                // reused. The list's actions reach the activity's event handler.
                val callback = remember(onUiEvent) { { event: com.cytadex.feature.tripplan.ui.TripPlanAction -> onUiEvent(TripPlanUiEvent.HandlerEvent(event)) } }
                val bottomPadding = if (uiState.payButtonUiState != TripPlanPayButtonUiState.NONE) 96f else Float.NaN
                TripPlanResultsContent(content, carpool, taxi, callback, padding = bottomPadding)
            }
            is TripPlanContentUiState.Error -> TripPlanContent(content, onUiEvent)
            is TripPlanContentUiState.Results -> {
                // This invocation runs in an effect keyed on these Results, so it happens once
                // for each new Results rather than on every recomposition.
                LaunchedEffect(content) {
                    onUiEvent.invoke(
                        TripPlanUiEvent.TripPlanError(
                            content.metroId,
                            content.origin,
                            content.destination,
                            content.transportTypes,
                            content.showTimes,
                            content.tripPlanOptions,
                        )
                    )
                }
            }
        }
    }
}
