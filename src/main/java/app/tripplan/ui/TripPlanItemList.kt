/*
 * Lays out a grouped itinerary result as one horizontal row of clickable cards, one per entry in
 * item.items, and each card forwards its own actionData to onTripPlanItemClick. The row's height
 * is IntrinsicSize.Max, and each card uses fillMaxHeight in ClickableTripPlanItem, so all cards
 * take the height of the tallest.
 */
package app.tripplan.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.model.TripPlanResultItem

@Composable
internal fun TripPlanItemsColumn(
    onTripPlanItemClick: (TripPlanAction) -> Unit,
    item: TripPlanResultItem.TripPlanItineraryCompatResultItems,
) {
    Row(
        modifier = Modifier
            .padding(
                horizontal = 12.dp,
            )
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty items list leaves an empty, padded row.
        for (tripPlanItem in item.items) {
            ClickableTripPlanItem(
                onClick = {
                    onTripPlanItemClick(tripPlanItem.actionData)
                },
                tripPlanItem = tripPlanItem,
            )
        }
    }
}
