/*
 * Builds the tappable rows of a trip-plan route: the source, destination and intermediate-stop
 * fields. Each field turns a possibly null location into display text through getLocationText,
 * together with a hint resource. It remembers a click lambda that sends a TripPlanUiEvent with the
 * content UI mode to onUiEvent. All rows render through RouteLocation, which animates the minimum
 * height and replaces the children's semantics with one description. styledText draws the one-line
 * text and can read a shake offset at draw time.
 */
package com.cytadex.feature.tripplan.ui.options

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.cytadex.feature.tripplan.TripPlanDrawableIds
import com.cytadex.feature.tripplan.TripPlanStringResIds
import com.cytadex.feature.tripplan.getLocationText
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.model.TripPlanParamLocation
import app.theme.LocalCytadexColors as LocalMoovitColors
import app.theme.LocalCytadexTypography as LocalMoovitTypography
import app.theme.emphasisHighColor
import app.theme.emphasisMediumColor
import app.theme.onSurfaceColor
import app.theme.primaryColor
import app.theme.tertiaryColor
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent

/**
 * The icon's contentDescription is null because RouteLocation clears child semantics and speaks
 * only the row's own description.
 */
@Composable
fun addIcon() {
    Icon(
        painter = painterResource(id = TripPlanDrawableIds.ic_add_12),
        contentDescription = null,
        tint = LocalMoovitColors.current.tertiaryColor,
    )
}

/**
 * Tapping emits DestinationClicked with the current location, which may be null. textOffset is the
 * field's shake offset; a null one leaves the text in place.
 */
@Composable
internal fun destinationField(
    location: TripPlanParamLocation?,
    contentUiMode: TripPlanContentUiMode,
    onUiEvent: (TripPlanUiEvent) -> Unit,
    minHeight: Dp,
    textOffset: (() -> Float)?,
) {
    // The result is both the visible text and the argument formatted into the spoken description
    // below.
    val locationName = location.getLocationText(TripPlanStringResIds.trip_plan_destination_hint_short)
    // A tap sends TripPlanLocationRequestEvent, not the event named in the doc above. The keys
    // make the lambda change only when the mode, callback or location it captures changes.
    val onClick = remember(contentUiMode, onUiEvent, location) {
        { onUiEvent(TripPlanUiEvent.TripPlanLocationRequestEvent(contentUiMode, location)) }
    }
    // locationName is formatted into the voice-over string, and RouteLocation makes the result the
    // row's only spoken text.
    val contentDescription =
        stringResource(id = TripPlanStringResIds.voice_over_tripplan_to, locationName)

    RouteLocation(
        onClick = onClick,
        leadingContent = { locationIcon() },
        content = {
            styledText(
                text = locationName,
                offsetProvider = textOffset,
            )
        },
        contentDescription = contentDescription,
        height = minHeight,
    )
}

/**
 * Destination glyph, tinted with the primary color at high emphasis, unlike the medium-emphasis
 * onSurface tint used by the stop and origin icons.
 */
@Composable
internal fun locationIcon() {
    Icon(
        painter = painterResource(id = TripPlanDrawableIds.ic_location_12),
        contentDescription = null,
        tint = emphasisHighColor(LocalMoovitColors.current.primaryColor),
    )
}

@Composable
internal fun intermediateStopField(
    stopLocation: TripPlanParamLocation?,
    contentUiMode: TripPlanContentUiMode,
    onUiEvent: (TripPlanUiEvent) -> Unit,
    minHeight: Dp,
) {
    val intermediateStopDesc =
        stopLocation.getLocationText(TripPlanStringResIds.search_intermediate_stop_placeholder)
    // An empty slot becomes an add row. A filled slot becomes a row whose tap picks that stop anew.
    // Both show the same text.
    if (stopLocation == null) {
        // No location is captured, because this branch always sends null as the stop.
        val onClick = remember(contentUiMode, onUiEvent) {
            { onUiEvent(TripPlanUiEvent.UiModeChangeAction(contentUiMode, null)) }
        }
        // Unlike the source and destination rows, this row takes no text offset, so it never
        // shakes. Its description is the bare text rather than a formatted voice-over string.
        RouteLocation(
            onClick = onClick,
            leadingContent = { addIcon() },
            contentDescription = intermediateStopDesc,
            height = minHeight,
            content = {
                styledText(text = intermediateStopDesc)
            },
        )
    } else {
        // Sends the same UiModeChangeAction as the empty branch, but with the filled stop, and is
        // rebuilt when the stop changes.
        val onRemove = remember(contentUiMode, onUiEvent, stopLocation) {
            { onUiEvent(TripPlanUiEvent.UiModeChangeAction(contentUiMode, stopLocation)) }
        }
        RouteLocation(
            onClick = onRemove,
            leadingContent = { secondaryLocationIcon() },
            content = {
                styledText(text = intermediateStopDesc)
            },
            contentDescription = intermediateStopDesc,
            height = minHeight,
        )
    }
}

/**
 * Same glyph as the destination icon, but with the medium-emphasis onSurface tint.
 */
@Composable
internal fun secondaryLocationIcon() {
    Icon(
        painter = painterResource(id = TripPlanDrawableIds.ic_location_12),
        contentDescription = null,
        tint = emphasisMediumColor(LocalMoovitColors.current.onSurfaceColor),
    )
}

/**
 * Mirrors destinationField, using the source hint, the "from" voice-over string and the origin
 * icon, but a tap sends TripPlanLocationSelectedEvent.
 */
@Composable
internal fun sourceField(
    location: TripPlanParamLocation?,
    contentUiMode: TripPlanContentUiMode,
    onUiEvent: (TripPlanUiEvent) -> Unit,
    minHeight: Dp,
    textOffset: (() -> Float)?,
) {
    val locationName = location.getLocationText(TripPlanStringResIds.trip_plan_source_hint_short)
    val onClick = remember(contentUiMode, onUiEvent, location) {
        { onUiEvent(TripPlanUiEvent.TripPlanLocationSelectedEvent(contentUiMode, location)) }
    }
    val contentDescription =
        stringResource(id = TripPlanStringResIds.voice_over_tripplan_from, locationName)

    RouteLocation(
        onClick = onClick,
        leadingContent = { originIcon() },
        content = {
            styledText(
                text = locationName,
                offsetProvider = textOffset,
            )
        },
        contentDescription = contentDescription,
        height = minHeight,
    )
}

@Composable
internal fun originIcon() {
    Icon(
        painter = painterResource(id = TripPlanDrawableIds.ic_directions_origin_12),
        contentDescription = null,
        tint = emphasisMediumColor(LocalMoovitColors.current.onSurfaceColor),
    )
}

/**
 * A shared row shell: a clickable Surface filling the width, whose minimum height follows the
 * height argument through a 400 ms tween. A new minHeight therefore grows or shrinks the row
 * smoothly.
 */
@Composable
internal fun RouteLocation(
    onClick: () -> Unit,
    leadingContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
    contentDescription: String,
    height: Dp,
) {
    // The height is read through .value during composition, so every animation frame recomposes
    // this row. For example, a change from 48.dp to 64.dp passes through the values between them
    // over 400 ms.
    val animatedHeight = animateDpAsState(
        targetValue = height,
        animationSpec = tween(400), label = ""
    )
    // clearAndSetSemantics drops the semantics of the icon and the text inside, so screen readers
    // hear only contentDescription. That is why each caller builds a complete description itself.
    Surface(
        onClick = onClick,
        modifier = Modifier
            .heightIn(min = animatedHeight.value)
            .fillMaxWidth()
            .clearAndSetSemantics { this.contentDescription = contentDescription },
        shape = MaterialTheme.shapes.extraSmall,
        color = MaterialTheme.colorScheme.background,
    ) {
        // The leading content and the main content sit side by side in call order; this Row sets
        // no spacing or alignment.
        Row {
            leadingContent()
            content()
        }
    }
}

/**
 * This is single-line text that ends in an ellipsis. Both a null offsetProvider and the default
 * leave the text in place.
 */
@Composable
internal fun styledText(
    text: String,
    color: Color = LocalMoovitColors.current.onSurfaceColor,
    offsetProvider: (() -> Float)? = null,
) {
    // softWrap false together with maxLines 1 keeps a long location name on one line, and the
    // ellipsis trims whatever overflows the row width.
    Text(
        text = text,
        // The provider is the field's shake offset (ShakeAnimationState, at rest 0), read in the
        // layer block so a shake skips recomposition.
        modifier = Modifier.graphicsLayer { translationX = offsetProvider?.invoke() ?: 0f },
        color = color,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = LocalMoovitTypography.current.bodyStyle,
    )
}
