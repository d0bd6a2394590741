/*
 * Draws the cards of a grouped itinerary row. ClickableTripPlanItem wraps each entry in a
 * clickable card that takes an equal share of the row's width and all of its height.
 * ItineraryCompatItemContent fills the card with the duration above the metadata caption, and
 * TripPlanItem picks that caption by the metadata's type.
 */
package app.tripplan.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytadex.feature.tripplan.model.ItineraryMetaData
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.model.WalkMetadata
import app.tripplan.ui2.WalkCaption
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card as ClickableCard
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.resources.resolve
import com.cytadex.feature.tripplan.ui.content.misc.DurationText

@Composable
internal fun TripPlanItem(item: ItineraryMetaData) {
    // Only WalkMetadata draws anything; any other metadata type leaves the card showing just its
    // duration.
    when (item) {
        is WalkMetadata -> WalkCaption(item)
        // The bicycle and bicycle details rows wait for their metadata types, which no file
        // declares.

    }
}

@Composable
internal fun RowScope.ClickableTripPlanItem(
    onClick: () -> Unit,
    tripPlanItem: TripPlanResultItem.TripPlanItineraryCompatResultItems.TripPlanItineraryCompatResultItem,
) {
    ClickableCard(
        onClick = onClick,
        modifier = Modifier.fillMaxHeight().weight(1f),
    ) {
        ItineraryCompatItemContent(tripPlanItem)
    }
}

/**
 * A grouped itinerary's card content: its duration over its metadata row, spoken as its content
 * description.
 */
@Composable
internal fun ItineraryCompatItemContent(
    tripPlanItem: TripPlanResultItem.TripPlanItineraryCompatResultItems.TripPlanItineraryCompatResultItem,
) {
    val description = tripPlanItem.contentDescription.resolve()
    // mergeDescendants makes the padded column a single accessibility node carrying the resolved
    // description.
    Column(Modifier.padding(12.dp).semantics(mergeDescendants = true) { contentDescription = description }) {
        DurationText(tripPlanItem.durationUnits)
        TripPlanItem(tripPlanItem.metaData)
    }
}
