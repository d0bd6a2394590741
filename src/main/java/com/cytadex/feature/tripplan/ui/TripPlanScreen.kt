/*
 * Renders the Trip Plan screen from the view model's state and sends every user interaction
 * outward through onUiEvent. TripPlanScreen collects the state, feeds interstitial reasons from
 * Success states to InterstitialAdEmitter, and passes the state to TripPlanContent.
 * TripPlanContent reports NotSupported once, or builds a Scaffold for Success with an options top
 * bar, a banner-plus-fragment bottom bar, a pay button and the map with the itineraries list over
 * it. FindRoutesButton is a separate progress indicator that reports search analytics and
 * marketing events.
 */
package com.cytadex.feature.tripplan.ui

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.compose.AndroidFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.feature.tripplan.TripPlanViewModel
import com.cytadex.feature.tripplan.itineraries.ItinerariesList
import com.cytadex.feature.tripplan.model.MapUiState
import com.cytadex.feature.tripplan.model.TripPlanContentUiState
import com.cytadex.feature.tripplan.model.TripPlanAction as TripPlanActionData
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.model.TripPlanUiState
import com.cytadex.lib.ads.AdSource
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import taxi.launcher.TaxiLauncherParams
import app.analytics.tap.MarketingEvent
import analytics.flow.AnalyticsEventComposables.TrackAnalyticsEventEffect
import analytics.flow.MarketingEventComposables.TrackMarketingEventEffect
import com.cytadex.feature.tripplan.ui.content.misc.TripPlanPayButton
import com.cytadex.feature.tripplan.ui.options.TripPlanOptions
import map.TripPlanMap
import adview.AdView
import transitions.itinerariesEnterTransition
import transitions.itinerariesExitTransition

/**
 * Main screen for the Trip Plan feature.
 *
 * Collects the view model's UI state, requests a transition interstitial whenever the
 * state carries a reason for one, and renders the trip plan content.
 */
@Composable
fun TripPlanScreen(
    viewModel: TripPlanViewModel,
    carpoolActionData: TripPlanActionData.CarpoolActionData?,
    taxiParams: TaxiLauncherParams?,
    onUiEvent: (TripPlanUiEvent) -> Unit,
    suggestedRoutesFragment: Pair<Class<out Fragment>, Bundle>?,
    showTransitionInterstitial: () -> Unit,
) {
    // The state is nullable, and it is only collected while the lifecycle is at least STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so the effect runs once for the composable's lifetime and is not restarted on
    // each new state. snapshotFlow re-reads the delegated uiState, so later states still reach the
    // flow.
    LaunchedEffect(Unit) {
        // States that are not Success, or that have no reason, emit nothing. distinctUntilChanged
        // then drops repeats, so reasons A, null, A show the ad only once because the null never
        // reaches it. Reasons A, B, A show it three times.
        snapshotFlow { (uiState as? TripPlanUiState.Success)?.interstitialReason }
            .filterNotNull()
            .distinctUntilChanged()
            .collect(InterstitialAdEmitter(showTransitionInterstitial))
    }

    // Nothing is drawn until the view model's first state arrives.
    val state = uiState ?: return
    // Only non-null states get here, and they are forwarded with the caller's extra inputs
    // unchanged.
    TripPlanContent(
        uiState = state,
        carpoolActionData = carpoolActionData,
        taxiParams = taxiParams,
        onUiEvent = onUiEvent,
        suggestedRoutesFragment = suggestedRoutesFragment,
    )
}

/**
 * Content composable that displays the trip plan UI.
 *
 * The actual content depends on the UI state:
 * - Success: Show map + itineraries, with the suggested routes in the bottom bar
 * - NotSupported: Report it through [onUiEvent]
 */
@Composable
fun TripPlanContent(
    uiState: TripPlanUiState,
    carpoolActionData: TripPlanActionData.CarpoolActionData?,
    taxiParams: TaxiLauncherParams?,
    onUiEvent: (TripPlanUiEvent) -> Unit,
    suggestedRoutesFragment: Pair<Class<out Fragment>, Bundle>?,
    modifier: Modifier = Modifier
) {
    // Each branch reads the state it is given and returns no result. Any reaction goes out through
    // onUiEvent.
    when (uiState) {
        TripPlanUiState.NotSupported -> {
            // NotSupportedShown is sent once each time this branch enters composition. Recomposing
            // with the same state does not send it again.
            LaunchedEffect(Unit) {
                onUiEvent(TripPlanUiEvent.NotSupportedShown)
            }
        }

        is TripPlanUiState.Success -> {
            // Back is only intercepted in TRIP_PLAN_AFTER_MAP mode. In any other mode the press
            // falls through to the next back handler.
            val isBackHandlerEnabled = uiState.contentUiMode == TripPlanContentUiMode.TRIP_PLAN_AFTER_MAP
            // A back press in that mode asks the handler of onUiEvent to switch the content mode
            // to MAP. It does not leave the screen.
            BackHandler(isBackHandlerEnabled) { onUiEvent(TripPlanUiEvent.TripPlanAfterMapAction(TripPlanContentUiMode.MAP)) }

            // The content lambda receives the padding taken by the top bar, bottom bar and button.
            // That padding is passed on so the map and list are not covered by them.
            Scaffold(
                modifier = modifier,
                topBar = {
                    TripPlanOptions(uiState.optionsUiState, onUiEvent)
                },
                bottomBar = {
                    // Suggested routes banner + fragment
                    SuggestedRoutesBannerAndFragment(suggestedRoutesFragment)
                },
                floatingActionButton = {
                    TripPlanPayButton(
                        modifier = Modifier,
                        uiState = uiState.payButtonUiState,
                        onAnimationEnded = { onUiEvent(TripPlanUiEvent.SecondaryActionClicked) },
                        onClick = { onUiEvent(TripPlanUiEvent.PayFabClicked) },
                    )
                }
            ) { innerPadding ->
                ItinerariesContent(
                    success = uiState,
                    carpoolData = carpoolActionData,
                    taxiParams = taxiParams,
                    onUiEvent = onUiEvent,
                    modifier = Modifier.padding(innerPadding)
                )
            }
        }
    }
}

/**
 * Suggested routes banner and fragment container.
 *
 * Shows a banner ad at the top, then the suggested routes fragment below.
 */
@Composable
fun SuggestedRoutesBannerAndFragment(
    suggestedRoutesFragment: Pair<Class<out Fragment>, Bundle>?
) {
    // System bars are joined with the display cutout but limited to the horizontal and bottom
    // sides. That keeps the bottom bar clear of the navigation bar and side cutouts, while its top
    // edge stays unpadded.
    Column(
        modifier = Modifier
            .windowInsetsPadding(
                WindowInsets.systemBars
                    .union(WindowInsets.displayCutout)
                    .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
            )
            .fillMaxWidth()
    ) {
        // The Column order puts the banner above the fragment.
        AdView(AdSource.SUGGESTED_ROUTES_BANNER)
        // With no fragment pair, only the banner is shown. The pair's first value is the fragment
        // class and its second is the fragment's arguments.
        suggestedRoutesFragment?.let {
            AndroidFragment(it.first, Modifier.fillMaxWidth(), arguments = it.second)
        }
    }
}

/**
 * Main itineraries content.
 *
 * Shows the map, with the itineraries animated in over it unless the content state is
 * [TripPlanContentUiState.Loading].
 */
@Composable
fun ItinerariesContent(
    success: TripPlanUiState.Success,
    carpoolData: TripPlanActionData.CarpoolActionData?,
    taxiParams: TaxiLauncherParams?,
    onUiEvent: (TripPlanUiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Box children are stacked in order, so the itineraries list is drawn on top of the map.
    Box(modifier = modifier) {
        GoogleMapContent(
            mapUiState = success.mapUiState
        )

        // Itineraries list (hidden in the Loading state)
        AnimatedVisibility(
            visible = success.contentUiState !is TripPlanContentUiState.Loading,
            enter = itinerariesEnterTransition,
            exit = itinerariesExitTransition,
        ) {
            // The list gets the whole Success state, not just the content part.
            ItinerariesList(success, carpoolData, taxiParams, onUiEvent)
        }
    }
}

/** Progress indicator for a route search; reports the search analytics and marketing events. */
@Composable
fun FindRoutesButton(findRoutesParams: TripPlanContentUiState.LocationsMissing) {
    // remember with no keys keeps a single event instance for as long as this composable stays in
    // composition.
    TrackAnalyticsEventEffect(
        remember {
            AnalyticsEvent(AnalyticsEventKey.SEARCH_ROUTE_REQUEST)
        }
    )
    // Either location may be missing, in which case the address value passed on is null.
    val originAddress = findRoutesParams.fromLocation?.description
    val destAddress = findRoutesParams.toLocation?.description
    // A new builder and event are made on every recomposition.
    val builder = MarketingEvent.Builder("find_routes_tap")
    builder.putAttribute(originAddress, "origin_address")
    builder.putAttribute(destAddress, "destination_address")
    val marketingEvent = builder.build()
    TrackMarketingEventEffect(
        remember(marketingEvent.name, marketingEvent.attributes) {
            marketingEvent
        }
    )

    // The spinner is centred at the top, inset by 16dp on every side, across the full width.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        CircularProgressIndicator()
    }
}

/** Map part of the trip plan screen. */
@Composable
fun GoogleMapContent(
    mapUiState: MapUiState,
    modifier: Modifier = Modifier
) {
    // Delegates directly to TripPlanMap with the same state and modifier.
    TripPlanMap(mapUiState, modifier)
}
