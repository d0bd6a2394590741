package app.tripplan.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.LocalCytadexColors
import app.theme.onSurfaceColor
import com.cytadex.feature.tripplan.StringResourceIds
import com.cytadex.feature.tripplan.TripPlanDrawableIds
import com.cytadex.feature.tripplan.model.WalkMetadata
import com.cytadex.feature.tripplan.ui.content.misc.DistanceText

/**
 * Displays the walk icon followed by the walk caption.
 *
 * @param metaData meta data with walk journey details.
 */
@Composable
internal fun WalkCaption(metaData: WalkMetadata) {
    // Centred vertically so the icon and the caption line up on their middles.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Decorative only: contentDescription is null, so screen readers announce just the caption
        // text.
        Icon(
            painter = painterResource(id = TripPlanDrawableIds.ic_walk_24),
            contentDescription = null,
            tint = LocalCytadexColors.current.onSurfaceColor
        )

        // Uses the same content colour as the icon tint, read from the current theme, so icon and
        // text match.
        DistanceText(
            distance = StringResourceIds.tripplan_itinerary_journey_caption_walk,
            distanceText = metaData.distanceText,
            textColor = LocalCytadexColors.current.onSurfaceColor,
        )
    }
}

/**
 * Displays the walk caption text.
 *
 * @param metaData meta data with walk journey details.
 * @param modifier modifier applied to the text
 */
@Composable
internal fun WalkCaption(metaData: WalkMetadata, modifier: Modifier?) =
    DistanceText(
        distance = StringResourceIds.tripplan_itinerary_journey_caption_walk,
        distanceText = metaData.distanceText,
        modifier = modifier ?: Modifier,
    )
