package com.cytadex.feature.tripplan.ui.options

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import immutable.StableList
import resources.stringResource
import shape.PercentCorner
import shape.RoundedShape
import app.theme.emphasisCache as LocalAppColors

/**
 * Pill-shaped bar for the trip-plan time controls; every input is passed unchanged to
 * TimeOptionsContent and events go through onUiEvent.
 */
@Composable
fun TripPlanTimeOptions(
    modifier: Modifier = Modifier,
    tripPlanDays: StableList<*>,
    offsetMinutes: Int,
    timeIntervalMinutesText: String,
    earlierEnabled: Boolean,
    laterEnabled: Boolean,
    contentUiMode: TripPlanContentUiMode,
    onUiEvent: Function1<Any?, Unit>
) {
    // Earlier and later labels share one offsetMinutes, so both steps are the same size.
    val earlierText = stringResource(R.string.min_earlier, offsetMinutes)
    val laterText = stringResource(R.string.min_later, offsetMinutes)
    // Fully rounded (pill) shape
    val cornerSize = PercentCorner(50)
    val shape = RoundedShape(cornerSize, cornerSize, cornerSize, cornerSize)
    // The colour is read from LocalAppColors, so the bar follows the current app theme.
    Surface(
        modifier = modifier,
        shape = shape,
        color = LocalAppColors.current.surfaceColor,
        content = {
            TimeOptionsContent(
                earlierText,
                onUiEvent,
                contentUiMode,
                tripPlanDays,
                offsetMinutes,
                earlierEnabled,
                laterText,
                laterEnabled,
                timeIntervalMinutesText
            )()
        }
    )
}
