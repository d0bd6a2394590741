/*
 * Draws a horizontally scrolling bar of trip-plan preference chips and a modal bottom sheet for
 * editing them, logging analytics as it goes. TripPlanPreferencesBar collects the view model's
 * uiState and holds which preferences screen is open. PreferenceSections draws a chip for each
 * non-null section, and tapping one sets that screen, which makes PreferencesBottomSheet show
 * PreferencesScreen inside a ModalBottomSheet. Sheet actions go to handleUiEvent with the view
 * model, and dismissing clears the screen so the sheet leaves composition. The bar and the open
 * sheet each emit a CONTENT_SHOWN event built from the current state, and every chip tap and the
 * reset action log a BUTTON_CLICK through logButtonClick.
 */
package com.cytadex.feature.tripplan.preferences

import analytics.flow.AnalyticsEventComposables.TrackAnalyticsEventEffect
import analytics.flow.AnalyticsEventComposables.listenerLocal as LocalAnalyticsEventListener
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.ui2.BadgedCount
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.VerticalDivider
import app.widgets.ToggleButton
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.data.tripplan.full.TripPlanSection.SortType
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.transportTypesMask as createSettingsMask
import app.ui.tags.Divider
import kotlinx.coroutines.launch
import app.theme.LocalCytadexColors as LocalMoovitColors
import analytics.AnalyticsEventListener

/**
 * Emits no UI. It only builds a CONTENT_SHOWN event that describes the sheet's selected sort type,
 * selected route type, and masks of the available and selected transport types.
 */
@Composable
fun PreferencesBottomSheetSummary(uiState: TripPlanPreferencesUiState) {
    // When there is no transport section, both masks are still sent, built from empty collections.
    val selectedTransportTypes = uiState.transportTypesSection?.selectedTransportTypes ?: emptySet()
    val availableTransportTypes = uiState.transportTypesSection?.availableTransportTypeInfos?.map { it.type } ?: emptyList()
    val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
        .put(AnalyticsAttributeKey.TYPE, "trip_plan_bottom_sheet")
        .putNullable(
            AnalyticsAttributeKey.SORT_TYPE,
            uiState.sortTypesSection?.selectedSortType?.let {
                // The when is an exhaustive expression over SortType, so adding an enum constant
                // will not compile until it gets an analytics name here.
                when (it) {
                    SortType.EARLIEST_ARRIVAL -> "trip_planner_sort_type_earliest_arrival"
                    SortType.EARLIEST_DEPARTURE -> "trip_planner_sort_type_earliest_departure"
                    SortType.LEAST_TRANSFERS -> "trip_planner_sort_type_least_transfers"
                    SortType.LEAST_WALKING -> "trip_planner_sort_type_least_walking"
                    SortType.EMISSION -> "trip_planner_sort_type_emission"
                    SortType.DURATION -> "trip_planner_sort_type_duration"
                    SortType.PRICE -> "trip_planner_sort_type_price"
                    SortType.NO_CLIENT_SORTING -> "trip_planner_sort_type_no_client_sorting"
                }
            }
        )
        .putNullable(
            AnalyticsAttributeKey.ROUTE_TYPE,
            uiState.routeTypesSection?.selectedRouteType?.let {
                // These route-type names match the ones in PreferencesHeader, so a change to one
                // mapping should be made in the other as well.
                when (it) {
                    TripPlanRouteType.LEAST_WALKING -> "least_walking"
                    TripPlanRouteType.FASTEST -> "fastest"
                    TripPlanRouteType.LEAST_TRANSFERS -> "least_transfers"
                }
            }
        )
        .putCollection(AnalyticsAttributeKey.AVAILABLE_SETTINGS_MASK, createSettingsMask(availableTransportTypes))
        .putCollection(AnalyticsAttributeKey.SET_SETTINGS_MASK, createSettingsMask(selectedTransportTypes))
        .build()
    // The event is rebuilt on every recomposition. Remember is keyed by equality on eventKey and
    // attributes, so an unchanged state passes the effect the same instance as before.
    TrackAnalyticsEventEffect(
        remember(event.eventKey, event.attributes) { event }
    )
}

/**
 * Reports which sections the bar shows, as presence flags, together with the selected route type.
 */
@Composable
fun PreferencesHeader(uiState: TripPlanPreferencesUiState) {
    val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
        .put(AnalyticsAttributeKey.TYPE, "trip_plan_preferences_header")
        .putBoolean(AnalyticsAttributeKey.SORT_TYPE, uiState.sortTypesSection != null)
        .putNullable(
            AnalyticsAttributeKey.ROUTE_TYPE,
            uiState.routeTypesSection?.selectedRouteType?.let {
                when (it) {
                    TripPlanRouteType.LEAST_WALKING -> "least_walking"
                    TripPlanRouteType.FASTEST -> "fastest"
                    TripPlanRouteType.LEAST_TRANSFERS -> "least_transfers"
                }
            }
        )
        .putBoolean(AnalyticsAttributeKey.TRANSIT_TYPE, uiState.transportTypesSection != null)
        .putBoolean(AnalyticsAttributeKey.PERSONAL, uiState.personalSection != null)
        .build()
    TrackAnalyticsEventEffect(
        remember(event.eventKey, event.attributes) { event }
    )
}

/**
 * Wraps the settings icon in a badge that shows modificationCount.
 */
@Composable
fun MorePreferencesButton(modificationCount: Int, onClick: () -> Unit) {
    val morePreferencesButtonHint = stringResource(R.string.voiceover_more_preferences_hint)

    BadgedCount(modificationCount) {
        IconButton(onClick = onClick) {
            Icon(Icons.Filled.Settings, contentDescription = morePreferencesButtonHint)
        }
    }
}

/**
 * Draws one chip. When modified is true, the chip shows as toggled on with a check icon, and it
 * always shows a drop-down arrow at the end.
 */
@Composable
fun PreferenceRow(onClick: () -> Unit, preference: String, modified: Boolean, contentDescription: String) {
    ToggleButton(
        modified,
        onClick,
        { Text(preference) },
        Modifier.semantics { this.contentDescription = contentDescription },
        // Enabled, and the shape, colours and elevation are the chip's defaults.
        leadingIcon = if (modified) {
            { Icon(Icons.Filled.Check, contentDescription = null) }
        } else {
            // A chip with no changes has no leading icon.
            null
        },
        trailingIcon = { Icon(Icons.Filled.ArrowDropDown, contentDescription = null) },
    )
}

/**
 * Shows the sheet only while currentScreen returns a screen, and tracks the summary event only
 * while the sheet is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreferencesBottomSheet(
    currentScreen: () -> PreferencesScreenState?,
    onAction: (TripPlanPreferencesUiEvent) -> Unit,
    onDismiss: () -> Unit,
    uiState: TripPlanPreferencesUiState
) {
    // Returning early when the screen is null means the calls below don't run, so the sheet state
    // and other remembered values leave composition while the sheet is closed and start fresh on
    // the next opening.
    val screenState = currentScreen() ?: return
    val scope = rememberCoroutineScope()
    // Skipping the partial state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val listener = LocalAnalyticsEventListener.current
    // Animates the sheet closed before calling onDismiss, so the screen state is cleared only
    // after the slide-out. Clearing it first would remove the sheet without the animation.
    val hideSheet: () -> Unit = remember(scope, sheetState) {
        {
            scope.launch {
                sheetState.hide()
                onDismiss()
            }
        }
    }
    // Logs the reset tap before forwarding the reset-all event.
    val onReset: () -> Unit = {
        logButtonClick(listener, "reset")
        onAction(TripPlanPreferencesUiEvent.OnResetAllPreferencesClicked)
    }
    PreferencesBottomSheetSummary(uiState)

    // A swipe-down or an outside tap calls onDismiss directly, because the sheet is already hiding
    // itself in those cases.
    ModalBottomSheet(
        onDismiss,
        Modifier.windowInsetsPadding(BottomSheetDefaults.windowInsets),
        sheetState,
    ) {
        // PreferencesScreen gets hideSheet so it can close the sheet from inside with the
        // animation.
        PreferencesScreen(screenState, onReset, uiState, hideSheet, onAction)
    }
}

/**
 * Owns the open-screen state and connects the chip bar, the sheet and the view model.
 */
@Composable
fun TripPlanPreferencesBar(viewModel: TripPlanPreferencesViewModel = viewModel<TripPlanPreferencesViewModel>()) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Null means the sheet is closed. A chip tap sets a screen, and dismissal sets it back to
    // null.
    var currentScreen by remember { mutableStateOf<PreferencesScreenState?>(null) }
    val context = LocalContext.current
    PreferenceSections({ currentScreen = it }, uiState)
    // The screen is passed as a lambda, so currentScreen is read inside PreferencesBottomSheet
    // rather than here.
    PreferencesBottomSheet(
        { currentScreen },
        { handleUiEvent(context, viewModel, it) },
        { currentScreen = null },
        uiState
    )
}

@Composable
fun PreferenceSections(onNavigate: (PreferencesScreenState) -> Unit, uiState: TripPlanPreferencesUiState) {
    // Watch uiState; if no need to show - return
    val showPreferenceSections = uiState.sortTypesSection != null ||
            uiState.routeTypesSection != null ||
            uiState.transportTypesSection != null ||
            uiState.personalSection != null
    // When all four sections are null, nothing is drawn and no header event is sent.
    if (!showPreferenceSections) return

    val listener = LocalAnalyticsEventListener.current

    // Spacing starts wide and shrinks once the bar has been shown
    var headerAnimation by remember { mutableStateOf(true) }
    // The top padding animates from 32 dp to 16 dp over 300 ms.
    val morePreferencesTopPadding by
    animateDpAsState(
        targetValue = if (headerAnimation) 32.dp else 16.dp,
        animationSpec = tween(
            durationMillis = 300,
            easing = CubicBezierEasing(0.4f, 0.4f, 0.2f, 1f)
        )
    )
    // The gap between items animates from 16 dp to 8 dp over 600 ms, so it settles after the
    // padding does.
    val iconGap by animateDpAsState(
        targetValue = if (headerAnimation) 16.dp else 8.dp,
        animationSpec = tween(
            durationMillis = 600,
            easing = CubicBezierEasing(0.4f, 0.4f, 0.2f, 1f)
        )
    )
    // The Unit key runs this effect once each time the bar enters composition. Both animations
    // start from the wide values and shrink after the first frame.
    LaunchedEffect(Unit) {
        headerAnimation = false // start shrinking the spacing
    }

    // Sends the header event before the bar is drawn.
    PreferencesHeader(uiState)
    Column(
        modifier = Modifier.background(LocalMoovitColors.current.surfaceDark)
    ) {
        // Scrolls horizontally, so the chips can extend past the screen width.
        Row(
            modifier = Modifier.fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(top = morePreferencesTopPadding),
            horizontalArrangement = Arrangement.spacedBy(iconGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The settings button opens every section, with the reset of all that the badge counts.
            MorePreferencesButton(uiState.modificationCount, {
                logButtonClick(listener, "more_preferences")
                onNavigate(PreferencesScreenState.Preferences)
            })
            // Separates the settings button from the section chips.
            VerticalDivider(Modifier.height(28.dp))
            // Each chip appears only when its section is non-null, in this order: sort, route,
            // transport, personal.
            uiState.sortTypesSection?.let { sortTypesSection ->
                PreferenceRow(
                    {
                        logButtonClick(listener, "sort_and_filter")
                        onNavigate(PreferencesScreenState.SortTypes)
                    },
                    stringResource(R.string.tripplan_sort_filter),
                    sortTypesSection.isModified,
                    stringResource(R.string.voiceover_more_preferences_hint),
                )
            }
            // The label is the selected route type's own label, so the chip shows the current
            // choice rather than a fixed title.
            uiState.routeTypesSection?.let { routeTypeSection ->
                PreferenceRow(
                    {
                        logButtonClick(listener, "route_type")
                        onNavigate(PreferencesScreenState.RouteTypes)
                    },
                    stringResource(routeTypeSection.selectedRouteType.routeTypeLabel),
                    routeTypeSection.isModified,
                    stringResource(R.string.voiceover_more_trip_preferences_hint),
                )
            }
            uiState.transportTypesSection?.let { transportTypesSection ->
                PreferenceRow(
                    {
                        logButtonClick(listener, "transit_types")
                        onNavigate(PreferencesScreenState.TransportTypes)
                    },
                    stringResource(R.string.filters_transit_types),
                    transportTypesSection.isModified,
                    stringResource(R.string.voice_over_tripplan_transit_options_hint),
                )
            }
            uiState.personalSection?.let { personalSection ->
                PreferenceRow(
                    {
                        logButtonClick(listener, "personal")
                        onNavigate(PreferencesScreenState.Personal)
                    },
                    stringResource(R.string.filters_personal),
                    personalSection.isModified,
                    stringResource(R.string.voiceover_more_accessibility_hint),
                )
            }
        }
        // Closes off the bar from the content below it.
        Divider()
    }
}

/**
 * Builds a BUTTON_CLICK event with TYPE set to the button name and passes it to the listener. It
 * is called from click handlers rather than during composition, so each tap logs once.
 */
fun logButtonClick(analyticsListener: AnalyticsEventListener, button: String) {
    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
        .put(AnalyticsAttributeKey.TYPE, button)
        .build()
        .also { analyticsListener.onEvent(it) }
}
