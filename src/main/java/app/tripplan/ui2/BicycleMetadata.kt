/*
 * Renders bicycle leg metadata in two forms: a row that stacks a bicycle icon above the distance
 * caption, and a bare distance caption that takes the caller's modifier. Both pass the same
 * caption string resource and the distance from BicycleInfo to DistanceText, so the wording is the
 * same in both.
 */
package app.tripplan.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.cytadex.feature.tripplan.StringResourceIds
import com.cytadex.feature.tripplan.TripPlanDrawableIds
import com.cytadex.feature.tripplan.model.BicycleInfo
import com.cytadex.feature.tripplan.ui.content.misc.DistanceText
import app.theme.ContentColors

@Composable
internal fun BicycleRow(metaData: BicycleInfo) {
    Column {
        Icon(
                painter = painterResource(TripPlanDrawableIds.ic_bicycle_24),
                contentDescription = null,
                tint = ContentColors.onSurfaceColor(ContentColors.emphasisHigh),
        )

        DistanceText(
                StringResourceIds.tripplan_itinerary_journey_caption_bicycle,
                metaData.distance,
                captionStyle = ContentColors.onSurfaceColor(ContentColors.emphasisHigh),
        )
    }
}

@Composable
internal fun BicycleCaption(metaData: BicycleInfo, modifier: Modifier) {
    DistanceText(StringResourceIds.tripplan_itinerary_journey_caption_bicycle, metaData.distance, modifier)
}
