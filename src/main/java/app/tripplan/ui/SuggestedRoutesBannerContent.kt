package app.tripplan.ui

import analytics.TrackAnalyticsEventEffect
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import banner.Banner
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.feature.tripplan.model.TripPlanAction.PromotionBannerActionData
import com.cytadex.feature.tripplan.model.TripPlanResultItem.PromotionBannerResultItem
import app.theme.emphasisCache as LocalMoovitColors
import theme.emphasisHighColor
import theme.surfaceColor

@Composable
fun SuggestedRoutesBanner(
    onClick: (PromotionBannerActionData) -> Unit,
    uiState: PromotionBannerResultItem,
) {
    // The impression event is rebuilt on every recomposition, tagged with the banner's analytic
    // id.
    val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
    eventBuilder.put(AnalyticsAttributeKey.TYPE, "suggested_routes_promotion_banner_impression")
    eventBuilder.put(AnalyticsAttributeKey.ID, uiState.analytic)
    val builtEvent = eventBuilder.build()
    // Reuse the previous event instance while its key and attributes are unchanged
    val analyticsEvent = remember(builtEvent.key, builtEvent.attributes) { builtEvent }

    // This receives the remembered instance, so recompositions with equal key and attributes pass
    // the same object.
    TrackAnalyticsEventEffect(analyticsEvent)

    // The engaging text is drawn in emphasis colour and the title in surface colour, with one
    // space only when both exist. For example, "Save 10 min" and "Try it" give "Save 10 min Try
    // it". When both are null, the text is null rather than empty.
    val text = buildAnnotatedString {
        val engagingText = uiState.engagingText
        val title = uiState.title

        engagingText?.let {
            withStyle(SpanStyle(emphasisHighColor(LocalMoovitColors.current))) {
                append(it)
            }
        }

        if (engagingText != null && title != null) {
            append(" ")
        }

        title?.let {
            withStyle(SpanStyle(surfaceColor(LocalMoovitColors.current))) {
                append(it)
            }
        }
    }.takeIf(AnnotatedString::isNotEmpty)

    // A click forwards only the banner's deep link.
    Banner(
        onClick = {
            onClick(
                PromotionBannerActionData(
                    deepLink = uiState.deepLink,
                )
            )
        },
        modifier = Modifier.padding(horizontal = 12.dp),
        content = {
            SuggestedRoutesBannerSummary(
                uiState = uiState,
                text = text,
            )
        }
    )
}
