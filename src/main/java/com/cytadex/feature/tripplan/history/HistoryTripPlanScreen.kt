/*
 * Renders a stored trip plan from a view model's state. showHistoryTripPlan collects that state
 * and hands it to showUiState, which picks a spinner, the plan screen or the OK-button layout. On
 * success the top bar shows the route and time, a pay button floats over the content, and
 * showResultsContent draws the list. Every user action leaves through the single onUiEvent
 * callback as a TripPlanUiEvent. The only state kept here is the remembered content handler.
 */
package com.cytadex.feature.tripplan.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.model.TripPlanContentUiState
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.model.TripPlanPayButtonUiState
import com.cytadex.feature.tripplan.ui.content.TripPlanResultsContent
import com.cytadex.feature.tripplan.ui.content.misc.TripPlanPayButton
import taxi.launcher.TaxiLauncherParams

/**
 * The stored plan's results list; content events reach [onUiEvent] as
 * [TripPlanUiEvent.ContentUiEvent].
 */
@Composable
fun showResultsContent(
    results: TripPlanContentUiState.TripPlanResults,
    carpool: TripPlanAction.CarpoolActionData?,
    taxi: TaxiLauncherParams?,
    onUiEvent: (TripPlanUiEvent) -> Unit,
    modifier: Modifier,
    bottomPadding: Float,
) {
    // The event handler is remembered and only rebuilt when onUiEvent changes.
    val handler = remember(onUiEvent) { { event: com.cytadex.feature.tripplan.ui.TripPlanAction -> onUiEvent(TripPlanUiEvent.ContentUiEvent(event)) } }
    // The content reports ui.TripPlanAction events, which are a different type from the imported
    // model.TripPlanAction carpool data. The handler wraps each of them before it reaches
    // onUiEvent. bottomPadding passes through unchanged, as either 96f or 0f.
    TripPlanResultsContent(results, carpool, taxi, handler, modifier, bottomPadding)
}

/** No stored plan to show: a message and an OK button that closes the screen. */
@Composable
fun showHistoryAction(
    modifier: Modifier,
    onUiEvent: (TripPlanUiEvent) -> Unit,
) {
    // The scaffold padding is applied to the column so the content clears any bars, and the button
    // is centred on both axes.
    Scaffold(modifier = modifier) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The click only emits EmptyStateOkClicked, and whatever follows is up to the caller's
            // onUiEvent.
            Button(onClick = { onUiEvent(TripPlanUiEvent.EmptyStateOkClicked) }) {
                Text(text = stringResource(R.string.action_ok))
            }
        }
    }
}

/**
 * Each state maps to one layout: a spinner while initializing, the plan with its results and pay
 * button on success, and the OK-button layout on error.
 */
@Composable
fun showUiState(
    uiState: TripPlanUiState,
    carpool: TripPlanAction.CarpoolActionData?,
    taxi: TaxiLauncherParams?,
    onUiEvent: (TripPlanUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (uiState) {
        // InitializingState and ErrorState are matched by equality, while SuccessState is matched
        // by type so that its fields become readable.
        TripPlanUiState.InitializingState -> Scaffold(modifier = modifier) { padding ->
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }

        is TripPlanUiState.SuccessState -> Scaffold(
            modifier = modifier,
            // The stored route, its time and the search-again row stand above the results.
            topBar = {
                TripPlanContent(
                    onUiEvent = onUiEvent,
                    origin = uiState.origin,
                    transfer = uiState.intermediate,
                    destination = uiState.destination,
                    timeText = uiState.timeText,
                    tripPlanParams = uiState.tripPlanParams,
                )
            },
            floatingActionButton = {
                TripPlanPayButton(
                    modifier = Modifier,
                    uiState = uiState.payButtonUiState,
                    onAnimationEnded = { onUiEvent(TripPlanUiEvent.PayButtonAnimationFinished) },
                    onClick = { onUiEvent(TripPlanUiEvent.PayButtonClicked) },
                )
            },
        ) { padding ->
            // With a pay button the list ends with room for it, so its last row is not covered.
            showResultsContent(
                uiState.tripPlanResults, carpool, taxi, onUiEvent, Modifier.padding(padding),
                if (uiState.payButtonUiState != TripPlanPayButtonUiState.NONE) 96f else 0f,
            )
        }

        // An error reuses the OK-button layout from showHistoryAction rather than showing a layout
        // of its own.
        TripPlanUiState.ErrorState -> showHistoryAction(modifier, onUiEvent)
    }
}

/**
 * This is the entry point that binds a HistoryTripPlanViewModel to the stateless showUiState,
 * passing carpool, taxi and onUiEvent through untouched.
 */
@Composable
internal fun showHistoryTripPlan(
    viewModel: HistoryTripPlanViewModel,
    carpool: TripPlanAction.CarpoolActionData?,
    taxi: TaxiLauncherParams?,
    onUiEvent: (TripPlanUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle reads uiState only while the lifecycle is at least STARTED, and
    // each new value recomposes the call below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    showUiState(uiState, carpool, taxi, onUiEvent, modifier)
}
