/*
 * Turns each ItinerariesUiEvent into a call on the activity's collaborators. Content events go to
 * the activity's lazily built trip plan event handler, which creates that handler on first use. A
 * pay click is recorded as a button-click analytics event before the bridge is told. When the pay
 * button animation finishes, only the bridge is notified.
 */
package com.cytadex.feature.tripplan.itineraries

import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey

/** Dispatches UI events of the itineraries screen to the activity's collaborators. */
internal class ItinerariesUiEventHandler(
    private val receiver: ItinerariesActivity,
) : (ItinerariesUiEvent) -> Unit {
    override fun invoke(event: ItinerariesUiEvent) {
        when (event) {
            is ItinerariesUiEvent.ContentUiEvent -> receiver.lazyEventHandler.value.onEvent(event.tripPlanContentUiEvent)
            is ItinerariesUiEvent.PayButtonClicked -> {
                // Recording comes first, so the click is logged before control passes to the
                // bridge.
                receiver.analyticsRecorder.record(
                    AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                        .put(AnalyticsAttributeKey.TYPE, "pay_fab_clicked")
                        .build(),
                )
                receiver.tripPlanBridge.onPayButtonClicked(receiver)
            }

            is ItinerariesUiEvent.PayButtonAnimationFinished ->
                receiver.tripPlanBridge.onPayButtonAnimationFinished()
        }
    }
}
