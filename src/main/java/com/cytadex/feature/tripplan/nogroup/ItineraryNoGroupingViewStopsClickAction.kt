/*
 * Click handler for viewing stops. On every click, it logs a BUTTON_CLICK analytics event with the
 * type "view_stops_clicked". Only after sending the event does it set the shared visibility state
 * to true. Because it implements () -> Unit, it can be passed directly as an onClick.
 */
package com.cytadex.feature.tripplan.nogroup

import analytics.AnalyticsEventListener
import androidx.compose.runtime.MutableState
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey

internal class ItineraryNoGroupingViewStopsClickAction(
    private val analyticsTracker: AnalyticsEventListener,
    private val stopsVisibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        analyticsTracker.onEvent(
            AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                .putAttribute(AnalyticsAttributeKey.TYPE, "view_stops_clicked")
                .build()
        )
        stopsVisibleState.value = true
    }
}
