/*
 * Renders the itineraries screen. ItinerariesScreen collects the view model's ui state and hands
 * it to ItinerariesContent. ItinerariesContent draws a Scaffold with a title bar, the pay button
 * as floating action button and a body chosen by ItinerariesStateContent from the load state.
 * Successful results go to the shared TripPlanResultsContent, and errors show an error state.
 * Every user action travels up through a single onUiEvent callback, and none is handled here.
 */
package com.cytadex.feature.tripplan.itineraries

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.theme.LocalCytadexColors
import com.cytadex.app.R
import com.cytadex.feature.tripplan.model.TripPlanContentUiState
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.model.TripPlanPayButtonUiState
import com.cytadex.feature.tripplan.ui.TripPlanAction as TripPlanContentAction
import com.cytadex.feature.tripplan.ui.content.TripPlanResultsContent
import com.cytadex.feature.tripplan.ui.content.misc.TripPlanPayButton

import components.NavigationBackButton
import logging.Logger
import states.ErrorState
import taxi.launcher.TaxiLauncherParams

/**
 * Shows ErrorState with the error title and message. ItinerariesStateContent calls it for
 * ItinerariesLoadState.Error.
 */
@Composable
fun ItinerariesLoadingState(modifier: Modifier = Modifier) {
    ErrorState(
        modifier = modifier,
        title = { Text(stringResource(R.string.something_went_wrong_title)) },
        subtitle = { Text(stringResource(R.string.something_went_wrong_message)) },
    )
}

/**
 * Passes every argument unchanged to TripPlanResultsContent except onUiEvent. That callback is
 * wrapped so the content's own action type is lifted into ItinerariesUiEvent.
 */
@Composable
fun ItinerariesResults(
    results: TripPlanContentUiState.TripPlanResults,
    carpool: TripPlanAction.CarpoolActionData?,
    taxi: TaxiLauncherParams?,
    onUiEvent: (ItinerariesUiEvent) -> Unit,
    modifier: Modifier = Modifier,
    bottomPadding: Float,
) {
    // The wrapper is rebuilt only when onUiEvent changes; each content event reaches the screen
    // as a ContentUiEvent.
    val callback = remember(onUiEvent) {
        { event: TripPlanContentAction -> onUiEvent(ItinerariesUiEvent.ContentUiEvent(event)) }
    }
    // Arguments are passed by position, so their order must match the parameter order of
    // TripPlanResultsContent.
    TripPlanResultsContent(results, carpool, taxi, callback, modifier, bottomPadding)
}

/**
 * Holds no state of its own. The pay button's animation end and click become
 * PayButtonAnimationFinished and PayButtonClicked events.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ItinerariesContent(
    uiState: ItinerariesUiState,
    carpool: TripPlanAction.CarpoolActionData?,
    taxi: TaxiLauncherParams?,
    onUiEvent: (ItinerariesUiEvent) -> Unit,
) {
    // A fresh empty Modifier, so the Scaffold takes no modifier from the caller.
    val modifier = Modifier
    // The bar's colours are read from LocalCytadexColors inside the topBar lambda, giving a dark
    // surface with its matching colour for title and icons.
    Scaffold(
        modifier = modifier,
        topBar = {
            val colors = LocalCytadexColors.current
            TopAppBar(
                title = { Text(uiState.title) },
                navigationIcon = { NavigationBackButton() },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colors.surfaceDark,
                    navigationIconContentColor = colors.onSurfaceDark,
                    titleContentColor = colors.onSurfaceDark,
                    actionIconContentColor = colors.onSurfaceDark,
                ),
            )
        },
        floatingActionButton = {
            TripPlanPayButton(
                modifier = Modifier.padding(bottom = 32.dp),
                uiState = uiState.payButtonUiState,
                onAnimationEnded = { onUiEvent(ItinerariesUiEvent.PayButtonAnimationFinished) },
                onClick = { onUiEvent(ItinerariesUiEvent.PayButtonClicked) },
            )
        },
    ) { paddingValues ->
        // 96 whenever payButtonUiState is not NONE, NaN otherwise. ItinerariesList uses the same
        // rule, so both paths pass the same value.
        val bottomPadding = if (uiState.payButtonUiState != TripPlanPayButtonUiState.NONE) 96f else Float.NaN
        // paddingValues keeps the body clear of the top bar. The Scaffold does not reserve room
        // for the floating pay button, which is why bottomPadding is passed separately.
        ItinerariesStateContent(
            uiState.contentUiState,
            carpool,
            taxi,
            onUiEvent,
            Modifier.padding(paddingValues),
            bottomPadding,
        )
    }
}

/**
 * The only composable here that reads the view model. carpool, taxi and onUiEvent pass straight
 * through, while modifier is not forwarded.
 */
@Composable
fun ItinerariesScreen(
    viewModel: ItinerariesViewModel,
    carpool: TripPlanAction.CarpoolActionData?,
    taxi: TaxiLauncherParams?,
    onUiEvent: (ItinerariesUiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collection runs only while the lifecycle is at least STARTED, and each new value triggers
    // recomposition.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Logs on every composition.
    Logger.log("ItinerariesScreen", "ItinerariesScreen uiState: $uiState")
    ItinerariesContent(uiState, carpool, taxi, onUiEvent)
}

/**
 * modifier reaches both the Success and Error branches, but bottomPadding reaches only Success.
 */
@Composable
fun ItinerariesStateContent(
    loadState: ItinerariesLoadState,
    carpool: TripPlanAction.CarpoolActionData?,
    taxi: TaxiLauncherParams?,
    onUiEvent: (ItinerariesUiEvent) -> Unit,
    modifier: Modifier = Modifier,
    bottomPadding: Float,
) {
    when (loadState) {
        // Initializing renders nothing.
        ItinerariesLoadState.Initializing -> Unit
        is ItinerariesLoadState.Success -> ItinerariesResults(loadState.tripPlanResults, carpool, taxi, onUiEvent, modifier, bottomPadding)
        ItinerariesLoadState.Error -> ItinerariesLoadingState(modifier)
    }
}
