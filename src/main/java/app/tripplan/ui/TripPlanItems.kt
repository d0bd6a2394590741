package app.tripplan.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytadex.feature.tripplan.model.BicycleItineraryMetaData
import com.cytadex.feature.tripplan.model.BicycleDetailsItineraryMetaData
import com.cytadex.feature.tripplan.model.ItineraryMetaData
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.model.WalkMetadata
import app.tripplan.ui2.BicycleDetailsRow
import app.tripplan.ui2.BicycleRow
import app.tripplan.ui2.WalkCaption
import ow.ClickableCard

/**
 * The row type is chosen by metadata subtype.
 */
@Composable
internal fun TripPlanItem(item: ItineraryMetaData) {
    when (item) {
        is WalkMetadata -> WalkCaption(item)
        is BicycleItineraryMetaData -> BicycleRow(item)
        is BicycleDetailsItineraryMetaData -> BicycleDetailsRow(item)
    }
}

/**
 * The RowScope receiver is needed for weight, so this can only be placed inside a Row.
 */
@Composable
internal fun RowScope.ClickableTripPlanItem(
    onClick: () -> Unit,
    tripPlanItem: TripPlanResultItem.ItineraryCompatResultItems.ItineraryCompatResultItem,
) {
    ClickableCard(
        onClick = onClick,
        modifier = Modifier.fillMaxHeight().weight(1f),
        null,
        false,
    ) {
        ItineraryCompatItemContent(tripPlanItem)
    }
}
