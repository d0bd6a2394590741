/*
 * Shows the flex-time banner card in the trip plan results and reports it to analytics.
 * SuggestedFlexTime builds a CONTENT_SHOWN event from the banner's id, estimated saved minutes,
 * search time and suggested time, then hands it to the tracking effect. It then draws a padded
 * card whose click passes the banner's action data to the caller. FlexTimeItem lays out the card
 * body and highlights the saved-time text inside the formatted message.
 */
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
import androidx.compose.material3.Card as ClickableCard
import analytics.flow.AnalyticsEventComposables.TrackAnalyticsEventEffect as TrackAnalyticsEvent
import kotlin.time.DurationUnit
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import app.theme.LocalCytadexColors
import app.theme.onSurfaceColor
import app.theme.primaryColor
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.ui.content.misc.AnnotatedText
import com.cytadex.feature.tripplan.ui.content.misc.StyledText
import com.cytadex.feature.tripplan.ui.content.misc.TripPlanIcon

/**
 * The event is built again on every recomposition, so the remember below is what keeps the
 * instance passed to the tracking effect unchanged across recompositions with equal data.
 */
@Composable
internal fun SuggestedFlexTime(
    onClick: (TripPlanAction.FlexTimeBannerActionData) -> Unit,
    uiState: TripPlanResultItem.TripPlanFlexTimeBannerResultItem,
) {
    val builder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
    builder.put(AnalyticsAttributeKey.TYPE, "suggested_flex_time_shown")
    builder.put(AnalyticsAttributeKey.ID, uiState.bannerId)
    // Sent as whole minutes in a string, with the fraction dropped: a saved time of 7 min 30 s is
    // sent as "7".
    builder.put(AnalyticsAttributeKey.TIME, uiState.estimatedSaveTime.toLong(DurationUnit.MINUTES).toString())
    // When there is no search time, 0 is sent, so the FROM attribute is always put.
    builder.put(AnalyticsAttributeKey.FROM, uiState.searchTime?.toEpochMillis() ?: 0L)
    // Unlike TIME, the suggested time goes in as a raw epoch-millisecond number.
    builder.put(AnalyticsAttributeKey.CHOSEN_TIME, uiState.suggestedTime.epochMilliseconds)
    val builtEvent = builder.build()
    // Reuse the remembered event while its key and attributes stay the same
    val event = remember(builtEvent.eventKey, builtEvent.attributes) { builtEvent }
    TrackAnalyticsEvent(event)

    // A click anywhere on the card forwards the banner's actionData, and the card is inset 12.dp
    // on both sides.
    ClickableCard(
        onClick = { onClick(uiState.actionData) },
        modifier = Modifier.padding(
            horizontal = 12.dp,
        ),
    ) {
        FlexTimeItem(uiState)
    }
}

/**
 * The flex time banner: the clock icon over the title and the message, whose saved time is
 * highlighted, then the arrow icon at the end.
 */
@Composable
internal fun FlexTimeItem(item: TripPlanResultItem.TripPlanFlexTimeBannerResultItem) {
    // The padding is 12 start, 4 top, 12 end and 12 bottom. The text column's weight gives it all
    // the width left over after the 8.dp spacer and the trailing icon.
    Row(Modifier.fillMaxWidth().padding(12.dp, 4.dp, 12.dp, 12.dp)) {
        Column(Modifier.weight(1f)) {
            Box(Modifier.padding(top = 10.dp)) {
                Icon(painterResource(R.drawable.ic_clock_solid_24), contentDescription = null, tint = LocalCytadexColors.current.onSurfaceColor)
            }
            StyledText(stringResource(R.string.flex_time_banner_title))
            val saveTimeText = item.estimatedSaveTimeText
            val message = stringResource(R.string.flex_time_banner_message, saveTimeText, item.suggestedTimeText)
            // indexOf returns the first match, or -1 when the localized message lacks the text.
            // For "Leave at 10:05 and save 5 min" with "5 min", it returns 24, so characters 24 to
            // 29 are styled.
            val highlightStart = message.indexOf(saveTimeText)
            AnnotatedText(buildAnnotatedString {
                append(message)
                // The saved time is drawn in the theme's primary colour.
                if (highlightStart >= 0) {
                    addStyle(SpanStyle(color = LocalCytadexColors.current.primaryColor), highlightStart, highlightStart + saveTimeText.length)
                }
            })
        }
        Spacer(Modifier.width(8.dp))
        // Centred vertically in the row, so the icon stays centred however tall the wrapped
        // message makes the column.
        TripPlanIcon(Modifier.align(Alignment.CenterVertically))
    }
}
