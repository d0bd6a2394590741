package app.tripplan.ui

import analytics.flow.AnalyticsEventComposables.TrackAnalyticsEventEffect
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import imageui.ModelImage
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
import com.cytadex.feature.tripplan.model.TripPlanResultItem.TripPlanPromotionBannerResultItem as PromotionBannerResultItem
import app.theme.LocalCytadexColors
import app.theme.emphasisHighColor
import app.theme.onSurfaceColor
import app.theme.primaryColor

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
    val analyticsEvent = remember(builtEvent.eventKey, builtEvent.attributes) { builtEvent }

    // This receives the remembered instance, so recompositions with equal key and attributes pass
    // the same object.
    TrackAnalyticsEventEffect(analyticsEvent)

    // The engaging text is drawn in the high-emphasis primary colour and the title in the text
    // colour on the banner's surface (the theme's emphasis and surface text colours), with one
    // space only when both exist. For example, "Save 10 min" and "Try it" give "Save 10 min Try
    // it". When both are null, the text is null rather than empty.
    val text = buildAnnotatedString {
        val engagingText = uiState.engagingText
        val title = uiState.title

        engagingText?.let {
            withStyle(SpanStyle(emphasisHighColor(LocalCytadexColors.current.primaryColor))) {
                append(it)
            }
        }

        if (engagingText != null && title != null) {
            append(" ")
        }

        title?.let {
            withStyle(SpanStyle(LocalCytadexColors.current.onSurfaceColor)) {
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
                    analytic = uiState.analytic,
                    isRedirect = false,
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

/**
 * The banner's text (engaging text and title) over its subtitle, then its call to action: the
 * badge and the action text.
 */
@Composable
internal fun SuggestedRoutesBannerSummary(uiState: PromotionBannerResultItem, text: AnnotatedString?) {
    Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            text?.let { Text(it) }
            uiState.subtitle?.let { Text(it) }
        }
        uiState.ctaIcon?.let { ModelImage(it) }
        uiState.ctaText?.let { Text(it, color = LocalCytadexColors.current.primaryColor) }
    }
}
