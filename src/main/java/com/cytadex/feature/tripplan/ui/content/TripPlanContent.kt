package com.cytadex.feature.tripplan.ui.content

import analytics.flow.AnalyticsEventComposables.TrackAnalyticsEventEffect
import analytics.flow.MarketingEventComposables.TrackMarketingEventOnLifecycle
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.feature.tripplan.model.TripPlanContentUiState
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import app.ui.tags.AlertDialog
import app.analytics.tap.MarketingEvent
import imageui.ModelImage
import text.TextResourceText

@Composable
internal fun TripPlanContent(
    uiState: TripPlanContentUiState.Error,
    onUiEvent: (TripPlanUiEvent) -> Unit,
) {

    // The error event is only built and tracked for an error that has a code, tagged with that
    // code.
    if (uiState.errorCode != null) {
        val builtEvent = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.RESPONSE)
            .putString(AnalyticsAttributeKey.TYPE, "trip_plan_error")
            .putInt(AnalyticsAttributeKey.ERROR_CODE, uiState.errorCode)
            .build()
        // Keyed on the event key and attributes, so an identical rebuilt event keeps the same
        // instance across recompositions.
        val analyticEvent = remember(builtEvent.eventKey, builtEvent.attributes) { builtEvent }

        TrackAnalyticsEventEffect(analyticEvent)
    }

    // Unlike the error event, this is tracked for every error. The errorCode is attached when
    // there is one.
    val marketingEvent = MarketingEvent.Builder("suggested_routes_view")
        .putAttribute(uiState.errorCode, "error_code")
        .build()
    TrackMarketingEventOnLifecycle(
        remember(marketingEvent.name, marketingEvent.attributes) {
            marketingEvent
        }
    )

    val errorAction = uiState.errorAction
    val errorActionImage = uiState.errorActionImage
    AlertDialog(
        modifier = Modifier.padding(top = 48.dp),
        icon = { ModelImage(uiState.errorImage) },
        title = uiState.errorTitle?.let { { TextResourceText(it) } },
        text = { TextResourceText(uiState.errorMessage) },
        // The action shows only with both its text and its icon; it hands on the error's entry
        // point, when there is one.
        confirmButton = if (errorAction != null && errorActionImage != null) {
            {
                ClickableWrapper(onClick = { uiState.errorEntryPoint?.let { onUiEvent(TripPlanUiEvent.ErrorActionClicked(it)) } }) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        ModelImage(errorActionImage, Modifier.padding(end = 8.dp))
                        TextResourceText(errorAction)
                    }
                }
            }
        } else null,
    )
}
