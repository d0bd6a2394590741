/*
 * Draws one itinerary as a clickable header that can expand to show its line legs.
 * ItineraryNoGroupingItem builds the header's texts from a NoGroupingItinerary and, while expanded
 * is true, animates in ItineraryNoGroupingLegs below it. The expanded flag is not held here: the
 * caller owns it and changes it through onClick, which the header attaches to its whole clickable
 * area. The legs list stacks ItineraryNoGroupingLineLeg rows with transfer labels between them.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.cytadex.feature.tripplan.R
import app.ui.tags.Divider
import app.theme.LocalCytadexColors as LocalAppColors
import app.theme.LocalCytadexTypography as LocalAppTypography
import app.theme.secondaryColor

@Composable
fun ItineraryNoGroupingItem(
    itinerary: NoGroupingItinerary,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        // The description joins each leg's origin stop and then the last leg's destination with "
        // > ", so legs A to B and B to C give "A > B > C". lineLegs must not be empty, because
        // last() throws on an empty list.
        ItineraryNoGroupingHeader(
            expanded = expanded,
            // The times, the ride's duration, the number of lines and the stops where each line
            // is boarded, then the last one left.
            title = "${itinerary.startTimeFormat} - ${itinerary.endTimeFormat}",
            subtitle = itinerary.durationFormat,
            count = itinerary.lineLegs.size,
            description = (itinerary.lineLegs.map { it.originStop } + itinerary.lineLegs.last().destinationStop).joinToString(" > "),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
        )
        // Only the leg list is animated. The header stays in place and changes just its background
        // and its description line limit.
        AnimatedVisibility(visible = expanded) {
            ItineraryNoGroupingLegs(itinerary = itinerary)
        }
    }
}

@Composable
fun ItineraryNoGroupingTransferLabel(modifier: Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.transfer_label),
            modifier = Modifier.align(Alignment.CenterVertically),
            color = LocalAppColors.current.secondaryColor,
            style = LocalAppTypography.current.captionStyle,
        )
        // Keeps a fixed 16 dp gap between the transfer text and the divider.
        Spacer(modifier = Modifier.width(16.dp))
        Divider()
    }
}

@Composable
fun ItineraryNoGroupingHeader(
    expanded: Boolean,
    title: String,
    subtitle: String,
    count: Int,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The expanded header is highlighted, the collapsed one has no background
    val backgroundColor = if (expanded) {
        LocalAppColors.current.surfaceLight
    } else {
        Color.Transparent
    }
    // Modifier order matters here: background and clickable come before padding, so the highlight
    // and the touch area also cover the padded margins, not just the texts.
    ConstraintLayout(
        modifier = modifier
            .heightIn(min = 56.dp)
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 22.dp),
    ) {
        // The title sits at the top, centered. The count sits at the top end. The subtitle is
        // placed under the title and above the description. The description is anchored to the
        // bottom at the title's start.
        val (titleRef, countRef, subtitleRef, descriptionRef) = createRefs()
        Text(
            text = title,
            modifier = Modifier.constrainAs(titleRef, ItineraryNoGroupingCenterConstraint),
        )
        Text(
            text = count.toString(),
            modifier = Modifier.constrainAs(countRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
        )
        Text(
            text = subtitle,
            modifier = Modifier.constrainAs(
                subtitleRef,
                ItineraryNoGroupingChainConstraint(titleRef, descriptionRef),
            ),
        )
        // When collapsed, the stop path is cut to one line. When expanded, it may wrap to any
        // number of lines.
        Text(
            text = description,
            maxLines = if (expanded) Int.MAX_VALUE else 1,
            modifier = Modifier.constrainAs(descriptionRef) {
                start.linkTo(titleRef.start)
                bottom.linkTo(parent.bottom)
            },
        )
    }
}

/** The itinerary's line legs, one under the other, with a transfer label between two legs. */
@Composable
fun ItineraryNoGroupingLegs(itinerary: NoGroupingItinerary, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        itinerary.lineLegs.forEachIndexed { index, lineLeg ->
            ItineraryNoGroupingLineLeg(lineLeg, Modifier.fillMaxWidth())
            // A transfer label follows each leg whose index is below lastLegIndex. Labels are
            // inset 16 dp horizontally, while the legs fill the full width.
            if (index < itinerary.lastLegIndex) {
                ItineraryNoGroupingTransferLabel(Modifier.fillMaxWidth().padding(horizontal = 16.dp))
            }
        }
    }
}
