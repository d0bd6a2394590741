package com.cytadex.feature.tripplan.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.cytadex.data.tripplan.model.TripPlanLocation
import com.cytadex.data.tripplan.model.TripPlanParams
import com.cytadex.feature.tripplan.StringResourceIds
import com.cytadex.feature.tripplan.getLocationLabel

/**
 * Composable representing the destination ("to") row in a trip-plan card.
 *
 * @param location the destination to display.
 * @param modifier modifiers to apply to this composable layout.
 */
@Composable
fun TripPlanToRow(location: TripPlanLocation, modifier: Modifier = Modifier) {
    val label = location.getLocationLabel()
    // The voice-over string wraps the label, so the destination row is announced with its
    // direction.
    val contentDescription = stringResource(StringResourceIds.voice_over_tripplan_to, label)
    TripPlanCardContainer(
        leadingContent = {},
        content = { Text(text = label) },
        contentDescription = contentDescription,
        modifier = modifier,
    )
}

/**
 * Composable representing UI for an intermediate row in a trip-plan card.
 *
 * Displayed UI includes the name of the given place.
 *
 * @param place trip-plan place to display
 * @param modifier modifiers to apply to this composable layout.
 */
@Composable
fun TripPlanPlaceRow(
    place: TripPlanLocation,
    modifier: Modifier = Modifier,
) {
    val label = place.getLocationLabel()

    // Unlike the from and to rows, the description here is the bare label, with no direction
    // prefix.
    TripPlanCardContainer(
        leadingContent = {},
        content = { Text(text = label) },
        contentDescription = label,
        modifier = modifier,
    )
}

/**
 * Composable representing the origin ("from") row in a trip-plan card.
 *
 * @param location the origin to display.
 * @param modifier modifiers to apply to this composable layout.
 */
@Composable
fun TripPlanFromRow(location: TripPlanLocation, modifier: Modifier = Modifier) {
    val label = location.getLocationLabel()
    // The voice-over string wraps the label, so the origin row is announced with its direction.
    val contentDescription = stringResource(StringResourceIds.voice_over_tripplan_from, label)
    TripPlanCardContainer(
        leadingContent = {},
        content = { Text(text = label) },
        contentDescription = contentDescription,
        modifier = modifier,
    )

}

/**
 * Shared container for the rows of a trip-plan card: a full-width surface of at least 40dp height
 * that exposes [contentDescription] to accessibility services.
 */
@Composable
fun TripPlanCardContainer(
    leadingContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
) {
    // The semantics description is the text screen readers announce for each row, so callers pass
    // either a direction-prefixed string or the bare label.
    Surface(
        modifier = modifier
            .heightIn(min = 40.dp)
            .fillMaxWidth()
            .semantics { this.contentDescription = contentDescription },
        shape = MaterialTheme.shapes.extraSmall,
        color = MaterialTheme.colorScheme.surface,
    ) {
        // Leading content is placed before the main content, and every row here passes an empty
        // leading slot.
        Row {
            leadingContent()
            content()
        }
    }
}

@Composable
fun TripPlanSearchAgainSection(
    timeText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val plannedAtText = stringResource(StringResourceIds.trip_planned_at, timeText)
    // Modifier order matters: the background and click area come before the padding, so the padded
    // margin is colored and also responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .background(color = MaterialTheme.colorScheme.surfaceVariant, shape = RectangleShape)
            .clickable { onClick() }
            .padding(horizontal = 22.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight makes this text take the leftover width, which keeps the search-again label
        // at the end of the row.
        Text(
            text = plannedAtText,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(StringResourceIds.tripplan_itinerary_search_again),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

@Composable
fun TripPlanRouteSummary(
    origin: TripPlanLocation,
    destination: TripPlanLocation,
    transfer: TripPlanLocation?,
    modifier: Modifier = Modifier
) {
    //TODO: take values from Dimens
    Column(modifier = modifier.padding(start = 8.dp, end = 16.dp)) {
        TripPlanFromRow(origin)
        Spacer(modifier = Modifier.height(8.dp))
        // The transfer row and its spacer are added together, so a missing transfer leaves a
        // single 8dp gap between origin and destination.
        if (transfer != null) {
            TripPlanPlaceRow(transfer)
            Spacer(modifier = Modifier.height(8.dp))
        }
        TripPlanToRow(destination)
    }
}

@Composable
fun TripPlanContent(
    onUiEvent: (TripPlanUiEvent) -> Unit,
    origin: TripPlanLocation,
    transfer: TripPlanLocation?,
    destination: TripPlanLocation,
    timeText: String,
    tripPlanParams: TripPlanParams,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        color = MaterialTheme.colorScheme.surface,
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            TripPlanRouteSummary(
                origin = origin,
                destination = destination,
                transfer = transfer
            )
            // The click handler captures tripPlanParams, so search again reuses the parameters of
            // the displayed plan.
            TripPlanSearchAgainSection(
                timeText = timeText,
                onClick = { onUiEvent(TripPlanUiEvent.SearchAgainClicked(tripPlanParams)) }
            )
        }
    }
}
