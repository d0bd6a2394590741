/*
 * Builds the trip-planning options panel in Compose. It has origin, optional intermediate-stop and
 * destination fields with a swap button, a time row, and, in map mode only, a pulsing search
 * button. TripPlanOptions wraps TripPlanOptionsBody, which reads one OptionsUiState and hands its
 * pieces down. Every child reports taps only by calling the shared onUiEvent callback with a
 * TripPlanUiEvent, so changes come back as a new OptionsUiState. The body owns two remembered
 * ShakeAnimationState objects: their offsets feed the origin and destination fields, and the
 * search button's location check animates them.
 */
package com.cytadex.feature.tripplan.ui.options

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import about.AppButtonDefaults
import about.AppButtonSizes
import about.FilledButtonColors
import about.OutlinedButtonColors
import about.StyledButton
import about.StyledOutlinedButton
import analytics.flow.AnalyticsEventComposables
import androidx.compose.material3.MaterialTheme
import app.compose.ui2.BadgedCount
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.model.OptionsUiState
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.model.TripPlanIntermediateLocationMode
import com.cytadex.feature.tripplan.model.TripPlanParamLocation
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesBar
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import components.LocationsIndicator
import kotlinx.coroutines.launch
import app.theme.LocalCytadexColors as LocalMoovitColors
import app.theme.primaryColor
import app.theme.surfaceColor

/**
 * Overlays a small filled button at the center end of the enclosing Box. Each tap flips a local
 * flag, so the rotation target alternates 0, 180, 0 degrees. The real swap is left to whoever
 * handles SwitchDirections with the current mode.
 */
@Composable
internal fun BoxScope.SwitchDirectionsButton(
    mode: TripPlanContentUiMode,
    onUiEvent: (event: TripPlanUiEvent) -> Unit
) {
    // The flag only drives the animation and is never read from the UI state. It survives
    // recomposition but starts again at false if the button leaves the composition.
    val swapAngle = remember { mutableStateOf(false) }
    val swapIconRotation by animateFloatAsState(
        targetValue = if (swapAngle.value) 180f else 0f,
        label = "swapRotation"
    )
    val voiceOverSwitchDirections = stringResource(R.string.voice_over_switch_directions)
    // The rotation is applied through graphicsLayer on the whole button, so the button turns along
    // with its icon; its minimum size is 32 by 32 with 4dp content padding.
    StyledButton(
        onClick = {
            swapAngle.value = !swapAngle.value
            onUiEvent(TripPlanUiEvent.SwitchDirections(mode))
        },
        modifier = Modifier
            .align(Alignment.CenterEnd)
            .padding(end = 8.dp)
            .graphicsLayer { rotationZ = swapIconRotation }
            .semantics { contentDescription = voiceOverSwitchDirections },
        style = AppButtonDefaults.createParams(
            contentPadding = PaddingValues(4.dp),
            minWidth = 32f,
            minHeight = 32f
        ),
        colors = FilledButtonColors.colors()
    ) {
        SwapIcon()
    }
}

/**
 * Stacks the origin, intermediate-stop and destination fields in a column that takes the row's
 * remaining width through weight 1, with the swap button drawn over their end.
 */
@Composable
internal fun RowScope.TripPlanLocations(
    origin: TripPlanParamLocation?,
    destination: TripPlanParamLocation?,
    intermediate: TripPlanParamLocation?,
    intermediateMode: TripPlanIntermediateLocationMode,
    contentUiMode: TripPlanContentUiMode,
    onUiEvent: (event: TripPlanUiEvent) -> Unit,
    originLocationOffsetProducer: () -> Float,
    destinationLocationOffsetProducer: () -> Float
) {
    // Serves as both the horizontal inset and the gap below the origin field.
    val padding = 8.dp
    Box(
        modifier = Modifier
            .padding(horizontal = padding, vertical = 12.dp)
            .weight(1f)
    ) {
        // Sets each field's minimum height: 40dp in MAP mode and 26dp in any other mode.
        val indentation = if (contentUiMode == TripPlanContentUiMode.MAP) 40f else 26f
        Column {
            // The text offset is passed as a producer rather than a number, so the shake offset is
            // read where the field uses it instead of at this call.
            sourceField(location = origin, contentUiMode = contentUiMode, onUiEvent = onUiEvent,
                minHeight = indentation.dp, textOffset = originLocationOffsetProducer)
            Spacer(modifier = Modifier.height(padding))
            // Only OPEN shows the stop field; CLOSED and DISABLED both hide it with an animated
            // exit.
            AnimatedVisibility(
                visible = intermediateMode == TripPlanIntermediateLocationMode.OPEN
            ) {
                intermediateStopField(
                    stopLocation = intermediate, contentUiMode = contentUiMode, onUiEvent = onUiEvent,
                    minHeight = indentation.dp
                )
            }
            destinationField(
                location = destination,
                contentUiMode = contentUiMode, onUiEvent = onUiEvent, minHeight = indentation.dp,
                textOffset = destinationLocationOffsetProducer
            )
        }
        SwitchDirectionsButton(
            mode = contentUiMode,
            onUiEvent = onUiEvent,
        )
    }
}

/**
 * Places the more-preferences button and the intermediate-stop toggle inside one Box, using
 * animated vertical offsets instead of a Column. When the mode or visibility changes, both glide
 * to new positions over 400 ms.
 */
@Composable
internal fun IntermediateLocationsSection(
    onUiEvent: (event: TripPlanUiEvent) -> Unit,
    mode: TripPlanContentUiMode,
    intermediateExpandStatus: TripPlanIntermediateLocationMode,
    showMorePreferencesButton: Boolean,
    morePreferencesButtonSelectedCount: Int
) {
    Box {
        val offsetAnimationSpec = tween<Dp>(durationMillis = 400)
        // The caller passes the inverse of showPreferences here, so this button is hidden whenever
        // the preferences bar is shown.
        if (showMorePreferencesButton) {
            val morePreferencesOffset by animateDpAsState(
                targetValue = if (mode == TripPlanContentUiMode.MAP) 14.dp else 7.dp,
                animationSpec = offsetAnimationSpec
            )
            MorePreferencesButton(
                onUiEvent = onUiEvent,
                selectedCount = morePreferencesButtonSelectedCount,
                contentUiMode = mode,
                modifier = Modifier.offset { IntOffset(0, morePreferencesOffset.roundToPx()) }
            )
        }

        // DISABLED removes the toggle entirely; OPEN and CLOSED both show it.
        if (intermediateExpandStatus != TripPlanIntermediateLocationMode.DISABLED) {
            val toggleOffset by animateDpAsState(
                targetValue = if (showMorePreferencesButton) {
                    if (mode == TripPlanContentUiMode.MAP) 62.dp else 43.dp
                } else {
                    if (intermediateExpandStatus == TripPlanIntermediateLocationMode.OPEN) 41.dp else 24.dp
                },
                animationSpec = offsetAnimationSpec
            )
            IntermediateLocationToggleButton(
                onUiEvent,
                intermediateExpandStatus,
                modifier = Modifier.offset { IntOffset(0, toggleOffset.roundToPx()) }
            )
        }
    }
}

/**
 * Each tap requests the opposite mode: OPEN sends CLOSED, and any other mode sends OPEN.
 * IntermediateLocationsSection never composes this button for DISABLED.
 */
@Composable
internal fun IntermediateLocationToggleButton(
    onUiEvent: (event: TripPlanUiEvent) -> Unit,
    intermediateMode: TripPlanIntermediateLocationMode,
    modifier: Modifier
) {
    val isStopExpanded = intermediateMode == TripPlanIntermediateLocationMode.OPEN

    // Turns the icon 135 degrees while the stop is open and back to 0 when it is closed.
    val amountRotation by animateFloatAsState(
        targetValue = if (isStopExpanded) 135f else 0f,
        label = "intermediateRotation"
    )

    val intermediateExpandStatusChange = when (isStopExpanded) {
        true -> {
            TripPlanIntermediateLocationMode.CLOSED
        }

        false -> {
            TripPlanIntermediateLocationMode.OPEN
        }
    }

    // The spoken description names what a tap will do: remove while open, add while closed.
    val contentDescription = when (isStopExpanded) {
        true -> stringResource(R.string.voiceover_remove_intermediate_stop)
        false -> stringResource(R.string.voiceover_add_intermediate_stop)
    }

    // Uses the same colour pair as the LocationsIndicator in TripPlanOptionsBody: primary, and
    // primary at 30% alpha.
    StyledOutlinedButton(
        onClick = { onUiEvent(TripPlanUiEvent.IntermediateLocationModeChanged(intermediateExpandStatusChange)) },
        modifier = modifier.semantics { this.contentDescription = contentDescription },
        style = AppButtonSizes.defaultParams(),
        colors = OutlinedButtonColors.colors(
            LocalMoovitColors.current.primaryColor,
            LocalMoovitColors.current.primaryColor.copy(alpha = 0.3f)
        )
    ) {
        IntermediateIcon(amountRotation)
    }
}

/**
 * Lays out the location row, then the time row, then the search button in MAP mode only. The shake
 * states are remembered here, above both the fields that read their offsets and the button that
 * animates them, so each field shares one object with the button.
 */
@Composable
internal fun TripPlanOptionsBody(
    tripPlanOptionsUiState: OptionsUiState,
    onUiEvent: (event: TripPlanUiEvent) -> Unit,
    modifier: Modifier
) {
    val originAnimation = remember { ShakeAnimationState() }
    val destinationAnimation = remember { ShakeAnimationState() }
    Column(
        modifier = modifier
            .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
    ) {
        Row {
            LocationsIndicator(
                colors = OutlinedButtonColors.colors(
                    LocalMoovitColors.current.primaryColor,
                    LocalMoovitColors.current.primaryColor.copy(alpha = 0.3f)
                ),
                modifier = Modifier.padding(top = 12.dp)
            )
            TripPlanLocations(
                origin = tripPlanOptionsUiState.origin,
                destination = tripPlanOptionsUiState.destination,
                intermediate = tripPlanOptionsUiState.intermediate,
                intermediateMode = tripPlanOptionsUiState.intermediateExpandMode,
                contentUiMode = tripPlanOptionsUiState.mode,
                onUiEvent = onUiEvent,
                originLocationOffsetProducer = originAnimation.offset::value,
                destinationLocationOffsetProducer = destinationAnimation.offset::value
            )
            // These are positional arguments: the fourth is showMorePreferencesButton, true only
            // while the preferences bar is hidden, and the fifth is the badge count.
            IntermediateLocationsSection(
                onUiEvent,
                tripPlanOptionsUiState.mode,
                tripPlanOptionsUiState.intermediateExpandMode,
                !tripPlanOptionsUiState.showPreferences,
                tripPlanOptionsUiState.selectedPreferencesCount
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Takes weight 1 and is wrapped to the start, so it fills the leftover width while
            // TripPlanTimeOptions keeps its natural width at the end.
            TripPlanTimeSection(
                modifier = Modifier
                    .weight(1f)
                    .wrapContentSize(Alignment.CenterStart),
                time = tripPlanOptionsUiState.time,
                timeText = tripPlanOptionsUiState.timeDescription,
                timeQuickActions = tripPlanOptionsUiState.quickActions,
                tripPlanDays = tripPlanOptionsUiState.days,
                contentUiMode = tripPlanOptionsUiState.mode,
                onUiEvent = onUiEvent
            )
            Spacer(modifier = Modifier.width(8.dp))
            val timeIntervalMinutes = tripPlanOptionsUiState.timeIntervalMinutes
            // The interval controls appear only for a positive interval; zero or a negative value
            // hides them and leaves just the 8dp spacer.
            if (timeIntervalMinutes > 0) {
                TripPlanTimeOptions(
                    Modifier,
                    tripPlanOptionsUiState.days,
                    timeIntervalMinutes,
                    tripPlanOptionsUiState.timeIntervalDescription,
                    tripPlanOptionsUiState.isPreviousEnabled,
                    tripPlanOptionsUiState.isNextEnabled,
                    tripPlanOptionsUiState.mode,
                    onUiEvent
                )
            }
        }

        val scope = rememberCoroutineScope()
        // Checked only when the button is clicked. A missing origin or destination shakes its own
        // field (both at once when both are missing) and the search is skipped.
        val isLocationsSet = {
            val locationsSet = tripPlanOptionsUiState.origin != null &&
                    tripPlanOptionsUiState.destination != null
            if (!locationsSet) {
                // Launches in the remembered scope so the animation outlives the click handler.
                // The inner launches run the two shakes at the same time instead of one after
                // another, since each animateTo suspends until it finishes.
                scope.launch {
                    // Ends at offset 0, so the field text comes back to rest once the motion
                    // defined by shakeSpec is done.
                    if (tripPlanOptionsUiState.origin == null) launch { originAnimation.offset.animateTo(0f, originAnimation.shakeSpec) }
                    if (tripPlanOptionsUiState.destination == null) launch { destinationAnimation.offset.animateTo(0f, destinationAnimation.shakeSpec) }
                }
            }
            locationsSet
        }
        // Leaving MAP disposes the button, so its remembered pulse flag starts again at true when
        // it returns.
        AnimatedVisibility(tripPlanOptionsUiState.mode === TripPlanContentUiMode.MAP) {
            AnimatedActionButton(isLocationsSet, onUiEvent)
        }
    }
}

/**
 * Draws the body at full width on the surface colour, padded by the top app bar's window insets.
 * When showPreferences is true, the preferences bar is added below it.
 */
@Composable
internal fun TripPlanOptions(
    uiState: OptionsUiState,
    onUiEvent: (event: TripPlanUiEvent) -> Unit
) {
    Column {
        TripPlanOptionsBody(
            tripPlanOptionsUiState = uiState,
            onUiEvent = onUiEvent,
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalMoovitColors.current.surfaceColor, RectangleShape)
                .windowInsetsPadding(TopAppBarDefaults.windowInsets)
        )
        if (uiState.showPreferences) {
            TripPlanPreferencesBar()
        }
    }
}

/**
 * The offset modifier goes on the BadgedCount wrapper, so the badge and the button move together.
 */
@Composable
internal fun MorePreferencesButton(
    onUiEvent: (event: TripPlanUiEvent) -> Unit,
    selectedCount: Int,
    contentUiMode: TripPlanContentUiMode,
    modifier: Modifier,
) {
    val voiceOverDescription = stringResource(R.string.voiceover_more_preferences_hint)
    BadgedCount(selectedCount, modifier) {
        MorePreferencesButtonContent(
            voiceOverDescription,
            mode = contentUiMode,
            onUiEvent = onUiEvent
        )
    }
}

/**
 * A search button that pulses until its first tap. isLocationsSet is a function, so the check and
 * its shake side effect run at tap time, against the state captured by the latest recomposition.
 */
@Composable
internal fun AnimatedActionButton(
    isLocationsSet: () -> Boolean,
    onUiEvent: (event: TripPlanUiEvent) -> Unit
) {
    val analytics = AnalyticsEventComposables.listenerLocal.current
    // Once this is false, no infinite transition is created, scaleAnimation becomes null and the
    // scale falls back to 1. Nothing sets it true again while the button stays composed.
    var infiniteTransitionCycle by remember { mutableStateOf(true) }

    val infiniteTransition = if (infiniteTransitionCycle) {
        rememberInfiniteTransition(label = "infinite transition")
    } else {
        null
    }

    // Scales from 1 to 1.05 over 1000 ms, then back, repeating without end.
    val scaleAnimation = infiniteTransition?.animateFloat(
        initialValue = 1f,
        targetValue = 1.05f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse,
            // Pulsing starts after a 5 second delay
            initialStartOffset = StartOffset(5000)
        ),
        label = "scale",
    )
    val colors = FilledButtonColors.colors(
        LocalMoovitColors.current.primaryColor,
        MaterialTheme.colorScheme.onPrimary
    )

    // The pulse stops on the first tap, even when a location is missing and no search is sent.
    StyledButton(
        onClick = {
            infiniteTransitionCycle = false
            if (isLocationsSet()) {
                // The analytics event is sent first and the search event second, and both only
                // when origin and destination are set.
                analytics.onEvent(AnalyticsEvent(AnalyticsEventKey.SEARCH_ROUTES_CLICKED))
                onUiEvent(TripPlanUiEvent.TripPlanAfterMapAction(TripPlanContentUiMode.TRIP_PLAN_AFTER_MAP))
            }
        },
        modifier = Modifier
            .graphicsLayer {
                // This is read inside the graphicsLayer block, so each animation frame updates the
                // layer's scale.
                val scale = scaleAnimation?.value ?: 1f
                scaleX = scale
                scaleY = scale
            }
            .fillMaxWidth()
            .padding(top = 12.dp),
        colors = colors
    ) {
        Text(stringResource(R.string.search_routes))
    }
}
