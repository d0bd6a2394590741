package app.tripplan.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import ow.ClickableCard
import analytics.flow.TrackAnalyticsEvent
import kotlin.time.DurationUnit

/**
 * The shown event is rebuilt on every recomposition. A click passes on the banner's action data,
 * not the banner item itself.
 */
@Composable
internal fun SuggestedFlexTime(
    onClick: (TripPlanAction.FlexTimeBannerActionData) -> Unit,
    uiState: TripPlanResultItem.FlexTimeBannerResultItem,
) {
    val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
    builder.info(AnalyticsAttributeKey.TYPE, "suggested_flex_time_shown")
    builder.info(AnalyticsAttributeKey.ID, uiState.bannerId)
    // Whole minutes, truncated toward zero: a 90-second saving is logged as "1".
    builder.info(AnalyticsAttributeKey.TIME, uiState.estimatedSaveTime.toLong(DurationUnit.MINUTES).toString())
    // With no search time, 0 is logged as the origin time.
    builder.long(AnalyticsAttributeKey.FROM, uiState.searchTime?.time ?: 0L)
    builder.long(AnalyticsAttributeKey.CHOSEN_TIME, uiState.suggestedTime)
    val builtEvent = builder.build()
    // Reuse the remembered event while its key and attributes stay the same
    val event = remember(builtEvent.eventKey, builtEvent.attributes) { builtEvent }
    TrackAnalyticsEvent(event)

    ClickableCard(
        onClick = { onClick(uiState.actionData) },
        modifier = Modifier.padding(
            horizontal = 12.dp,
        ),
        null,
        false,
    ) {
        FlexTimeItem(uiState)
    }
}
