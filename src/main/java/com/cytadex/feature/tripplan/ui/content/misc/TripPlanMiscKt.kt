/*
 * Holds shared Compose pieces for the trip plan screen: a badge, a drawn icon, text helpers styled
 * from the app theme's composition locals, the pay floating action button, and the formatter for
 * one duration part. TripPlanPayButton draws nothing for NONE. Otherwise it passes a pay
 * impression event to the analytics tracking effect on each composition. In the animated state it
 * starts collapsed, then sets itself expanded once from a launched effect. durationAnnotatedString
 * styles a unit's label and its value differently, and DurationText in this package joins these
 * parts.
 */
@file:JvmName("TripPlanMiscKt")

package com.cytadex.feature.tripplan.ui.content.misc

import analytics.flow.AnalyticsEventComposables.TrackAnalyticsEventEffect as LogAnalyticsEvent
import app.ui2.StyledSurface
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.domain.icu.measure.DurationUnit
import com.cytadex.feature.tripplan.model.TripPlanPayButtonUiState
import image.ImageSource
import imageui.ModelImage
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import app.theme.LocalCytadexColors as LocalMoovitColors
import app.theme.LocalCytadexTypography as LocalMoovitTypography
import app.theme.onSurfaceColor

@Composable
fun TripPlanBadge(
    containerColor: Color,
    contentColor: Color,
    text: String,
    modifier: Modifier,
    drawableOrImageRes: ImageSource? = null,
) {
    StyledSurface(modifier, containerColor, contentColor) {
        // The icon appears only when an image is given.
        if (drawableOrImageRes != null) {
            ModelImage(drawableOrImageRes)
        }
        Text(text = text)
    }
}

@Composable
fun TripPlanIcon(modifier: Modifier) {
    // The 22 dp default size matches the 22-unit viewport, so one path unit maps to one dp. The
    // null contentDescription makes the image decorative for accessibility.
    Image(
        painter = rememberVectorPainter(
            defaultWidth = 22.dp,
            defaultHeight = 22.dp,
            viewportWidth = 22.0f,
            viewportHeight = 22.0f,
        ) { _, _ ->
            TripPlanIconPaths()
        },
        contentDescription = null,
        modifier = modifier,
    )
}

@Composable
fun DistanceText(
    distance: Int,
    distanceText: String,
    modifier: Modifier = Modifier,
    textColor: Color = LocalMoovitColors.current.onSurfaceColor,
) {
    // distance is passed as a string resource id, not as a numeric distance, and distanceText
    // fills that string's format argument.
    StyledText(stringResource(distance, distanceText), modifier, textColor)
}

/**
 * Unlike StyledText, the colour here is not a parameter and always comes from the theme.
 * inlineContent maps placeholder ids inside text to composables.
 */
@Composable
fun AnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    inlineContent: ImmutableMap<String, InlineTextContent> = persistentMapOf(),
) {
    Text(
        text = text,
        modifier = modifier,
        color = LocalMoovitColors.current.onSurfaceColor,
        inlineContent = inlineContent,
        style = LocalMoovitTypography.current.bodyStyle,
    )
}

@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = LocalMoovitColors.current.onSurfaceColor,
) {
    Text(
        text = text,
        modifier = modifier,
        color = textColor,
        style = LocalMoovitTypography.current.bodyStyle,
    )
}

@Composable
fun TripPlanPayButton(
    modifier: Modifier,
    uiState: TripPlanPayButtonUiState,
    onAnimationEnded: () -> Unit,
    onClick: () -> Unit,
) {
    // Returning early means no button is drawn and no impression event is sent.
    if (uiState == TripPlanPayButtonUiState.NONE) {
        return
    }
    val animated = uiState == TripPlanPayButtonUiState.ANIMATED_FAB
    // Animated buttons start collapsed
    var expanded by remember { mutableStateOf(!animated) }
    val hapticFeedback = LocalHapticFeedback.current
    ExtendedFloatingActionButton(
        text = { PayButtonText() },
        icon = { PayButtonIcon() },
        onClick = {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
        },
        modifier = modifier,
        expanded = expanded,
        shape = CircleShape,
    )
    val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
    builder.put(AnalyticsAttributeKey.TYPE, "pay_fab_impression")
    val event = builder.build()
    // A new event is built on every recomposition, but keying remember on its key and attributes
    // keeps handing the same instance to the tracking effect while those stay equal.
    val rememberedEvent = remember(event.eventKey, event.attributes) { event }
    LogAnalyticsEvent(rememberedEvent)
    if (animated) {
        // Keyed on Unit, this runs once while the button stays in composition. onAnimationEnded is
        // called right after expanded is set, not after the expansion animation finishes on later
        // frames.
        LaunchedEffect(Unit) {
            expanded = true
            onAnimationEnded()
        }
    }
}

@Composable
fun durationAnnotatedString(durationUnit: DurationUnit): AnnotatedString? {
    val unitValue = durationUnit.unit
    val unitText = durationUnit.text
    val unitIndexRange = durationUnit.unitIndexRange
    // Zero or negative values give null, which makes DurationText omit that part.
    if (unitValue <= 0L) {
        return null
    }
    // The value is the part of the text outside the unit's range
    val contentRange = if (unitIndexRange.isEmpty()) {
        0 until unitText.length
    } else if (unitIndexRange.first > 0) {
        0 until unitIndexRange.first
    } else {
        unitIndexRange.last + 1 until unitText.length
    }
    return buildAnnotatedString {
        append(unitText)
        if (!unitIndexRange.isEmpty()) {
            // addStyle takes an exclusive end, hence last + 1.
            addStyle(
                LocalMoovitTypography.current.captionStyle.toSpanStyle(),
                unitIndexRange.first,
                unitIndexRange.last + 1,
            )
        }
        // If the unit covers the whole text, for example range 0..5 in a 6-character text, the
        // content range is 6 until 6. Its first is 6 and its last + 1 is 6, so this adds a
        // zero-length style.
        addStyle(
            LocalMoovitTypography.current.h6Style.toSpanStyle(),
            contentRange.first,
            contentRange.last + 1,
        )
    }
}
