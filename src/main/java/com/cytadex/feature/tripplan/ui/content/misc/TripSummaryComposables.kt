/*
 * Draws a clickable elevated card that shows a trip's total duration and its leave and arrive
 * times, with caller-supplied row content to their right. TripTimeSummaryButton hosts a Row sized
 * to its minimum intrinsic height, and DurationTimesRow places a fixed-width, full-height box
 * first in that row. Inside the box, TotalDurationText sits above LeaveArriveTimes. Each visible
 * value also gets a spoken description built from a string resource that embeds that same value.
 */
package com.cytadex.feature.tripplan.ui.content.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cytadex.domain.icu.measure.DurationUnits
import com.cytadex.feature.tripplan.StringResourceIds
import com.cytadex.feature.tripplan.TripPlanDrawableIds
import app.theme.LocalCytadexColors as LocalAppColors
import app.theme.emphasisHighColor
import app.theme.emphasisLowColor
import app.theme.emphasisMediumColor
import app.theme.onSurfaceColor
import app.theme.premiumOrDefault
import app.theme.LocalCytadexTypography as LocalAppTypography

@Composable
internal fun RowScope.DurationTimesRow(
    durationUnits: DurationUnits,
    startTimeText: String,
    endTimeText: String
) {
    // The box is 80dp wide, padded on the start, top and bottom but not the end, so the caller's
    // content starts right after it. Padding comes before background, so the coloured shape is
    // inset by 4dp. fillMaxHeight gets a bounded height only because the parent Row measures at
    // IntrinsicSize.Min.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(80.dp)
            .padding(start = 4.dp, top = 4.dp, bottom = 4.dp)
            .background(
                color = emphasisHighColor(premiumOrDefault(LocalAppColors.current.onSurfaceColor)),
                shape = MaterialTheme.shapes.medium
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(all = 4.dp)
        ) {
            TotalDurationText(durationUnits = durationUnits)
            LeaveArriveTimes(startTimeText = startTimeText, endTimeText = endTimeText)
        }
    }
}

/**
 * The card's minimum height is ELEVATED_BUTTON_HEIGHT, and it can grow taller to fit its content.
 * When description is null, no content description is set on the card.
 */
@Composable
internal fun TripTimeSummaryButton(
    onClick: () -> Unit,
    durationUnits: DurationUnits,
    startTimeText: String,
    endTimeText: String,
    description: String? = null,
    content: @Composable RowScope.() -> Unit
) {
    ElevatedCard(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .heightIn(min = ELEVATED_BUTTON_HEIGHT)
            .semantics(mergeDescendants = false) {
                // Setting nothing here leaves the card node without a description. Since
                // mergeDescendants is false, the children's own descriptions stay separate either
                // way.
                if (description != null) {
                    contentDescription = description
                }
            },
    ) {
        // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic height.
        // This lets the duration box stretch to match the caller's content instead of taking
        // unbounded height.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            DurationTimesRow(
                durationUnits = durationUnits,
                startTimeText = startTimeText,
                endTimeText = endTimeText
            )
            // The content runs in RowScope, so it can use row modifiers such as weight to share
            // the width left after the 80dp box.
            content()
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TotalDurationText(durationUnits: DurationUnits) {
    val context = LocalContext.current
    // Keyed on durationUnits, so the spoken string is rebuilt only when a different (non-equal)
    // durationUnits is passed. It wraps the same formatted text that is shown on screen.
    val tripTotalTime = remember(durationUnits) {
        context.getString(
            StringResourceIds.voice_over_tripplan_total_time,
            durationUnits.formatted
        )
    }

    // The row holds a single Text, so the 1dp spacing only matters if more items are added. The
    // description on this container is read in addition to the child text, because descendants are
    // not merged.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(1.dp, Alignment.Start),
        modifier = Modifier.semantics(mergeDescendants = false) {
            contentDescription = tripTotalTime
        }
    ) {
        Text(
            text = durationUnits.formatted,
            color = emphasisMediumColor(LocalAppColors.current.onSurfaceColor),
        )
    }
}

@Composable
private fun LeaveArriveTimes(
    startTimeText: String,
    endTimeText: String
) {
    // This is the spoken form of the leave time. The screen itself shows only the raw
    // startTimeText.
    val leaveText = stringResource(
        StringResourceIds.voiceover_tripplan_itinerary_leave_time,
        startTimeText
    )
    // The spread array passes endTimeText as the single format argument, which is equivalent to
    // passing it positionally as in leaveText.
    val arrText = stringResource(
        id = StringResourceIds.tripplan_itinerary_arrive,
        formatArgs = *arrayOf(endTimeText)
    )
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The null description makes the arrow decorative, so screen readers skip it.
        Icon(
            painter = painterResource(id = TripPlanDrawableIds.ic_a_to_b_arrow_16),
            contentDescription = null,
            tint = emphasisMediumColor(LocalAppColors.current.onSurfaceColor),
        )
        Column {
            Text(
                text = startTimeText,
                style = LocalAppTypography.current.supportiveStrongStyle,
                color = emphasisMediumColor(LocalAppColors.current.onSurfaceColor),
                modifier = Modifier.semantics(mergeDescendants = false) {
                    contentDescription = leaveText
                }
            )

            // The arrive time uses low emphasis, while the leave time above uses medium emphasis,
            // which visually ranks the departure first.
            Text(
                text = endTimeText,
                style = LocalAppTypography.current.supportiveStrongStyle,
                color = emphasisLowColor(LocalAppColors.current.onSurfaceColor),
                modifier = Modifier.semantics(mergeDescendants = false) {
                    contentDescription = arrText
                }
            )
        }
    }
}

private val ELEVATED_BUTTON_HEIGHT = 82.dp
