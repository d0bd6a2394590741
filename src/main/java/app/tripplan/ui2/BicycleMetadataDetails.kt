/*
 * Renders detailed bicycle metadata: a column with a detail line above the distance caption, and a
 * separate availability block. Each line of the availability block appears only when its data is
 * present.
 */
package app.tripplan.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import app.ui.compose3.DetailText
import com.cytadex.feature.tripplan.StringResourceIds
import com.cytadex.feature.tripplan.TripPlanPluralIds
import com.cytadex.feature.tripplan.model.BicycleDetails
import com.cytadex.feature.tripplan.ui.content.misc.DistanceText
import com.cytadex.feature.tripplan.ui.content.misc.StyledText
import androidx.compose.ui.res.stringResource
import app.theme.ContentColors

@Composable
internal fun BicycleDetailsRow(metaData: BicycleDetails) {
    Column {
        DetailText(text = metaData.detail)

        DistanceText(
                StringResourceIds.tripplan_itinerary_journey_caption_bicycle,
                metaData.distance,
        )
    }
}

@Composable
internal fun BicycleAvailability(metaData: BicycleDetails, modifier: Modifier) {
    Column(modifier = modifier) {
        // When realTimeInfo is null this line is skipped; otherwise the value is inserted into the
        // string resource as its format argument.
        metaData.realTimeInfo?.let {
            StyledText(
                    text = stringResource(StringResourceIds.suggest_routes_real_time_metadata_bicycle, it),
                    color = ContentColors.emphasisMediumColor(ContentColors.onSurfaceColor(ContentColors.emphasisHigh)),
            )
        }

        // Negative counts show no line, but zero still renders. The count picks the plural form
        // and is also the format argument, so a count of 1 uses the singular wording.
        metaData.availableBicycles?.takeIf { it >= 0 }?.let {
            val resources = LocalResources.current

            StyledText(
                    text = resources.getQuantityString(TripPlanPluralIds.available_bicycles, it, it),
                    color = ContentColors.emphasisHigh.live,
            )
        }
    }
}
