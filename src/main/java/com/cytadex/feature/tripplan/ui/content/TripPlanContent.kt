package com.cytadex.feature.tripplan.ui.content

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.e2_2
import androidx.compose.foundation.text.input.internal.h_2
import androidx.compose.foundation.text.k2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.feature.tripplan.model.StopInfo
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import app.ui.tags.AlertDialog
import app.analytics.tap.MarketingEvent
import tracking.TrackAnalyticsEventEffect
import tracking.TrackMarketingEventOnLifecycle

@Suppress("UNCHECKED_CAST")
@Composable
internal fun TripPlanContent(
    uiState: StopInfo.UiState,
    onUiEvent: (TripPlanUiEvent) -> Unit,
) {

    // The error event is only built and tracked while showError is set, tagged with the state's
    // errorCode.
    if (uiState.showError) {
        val builtEvent = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.RESPONSE)
            .putString(AnalyticsAttributeKey.TYPE, "trip_plan_error")
            .putInt(AnalyticsAttributeKey.ERROR_CODE, uiState.errorCode)
            .build()
        // Keyed on the event key and attributes, so an identical rebuilt event keeps the same
        // instance across recompositions.
        val analyticEvent = remember(builtEvent.eventKey, builtEvent.attributes) { builtEvent }

        analyticEvent.TrackAnalyticsEventEffect()
    }

    // Unlike the error event, this is tracked whether or not an error is shown. The errorCode is
    // attached either way.
    val marketingEvent = MarketingEvent.Builder("suggested_routes_view")
        .putAttribute(uiState.errorCode, "error_code")
        .build()
    remember(marketingEvent.name, marketingEvent.attribute, marketingEvent.attributes) {
        marketingEvent
    }.TrackMarketingEventOnLifecycle(null)

    AlertDialog(
        modifier = Modifier.padding(top = 48.dp),
        icon = uiState.imageModel?.let { { SwitchableContentLambda(it, 0) } },
        headLabel = uiState.title?.let {
            rememberComposableLambda(-1531452965, true, h_2(it, 3)) as @Composable Any?.() -> Unit
        },
        subLabel = uiState.subtitle?.let {
            rememberComposableLambda(-1496629028, true, k2_2(it, 5)) as @Composable Any?.() -> Unit
        },
        action = if (uiState.ctaIcon != null && uiState.ctaAction != null) {
            rememberComposableLambda(1237272978, true, e2_2(3, onUiEvent, uiState)) as @Composable Any?.() -> Unit
        } else null,
    )
}
