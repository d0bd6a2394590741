package com.cytadex.feature.tripplan.preferences

import analytics.AnalyticsEventListener
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey

/**
 * Invoked from Compose when the Composable fires an [actionType] action.
 *
 * @constructor
 * @param analyticsLogger A service that provides analytics tracking capabilities.
 * @param onResult Callback invoked with the resulting screen state or event.
 * @param actionType if 0, indicates transport types preference clicked, otherwise walking options clicked.
 */
class TripPlanClickAction(
    private val analyticsLogger: AnalyticsEventListener,
    private val onResult: Function1<Any, Unit>,
    private val actionType: Int,
) : Function0<Unit> {

    override fun invoke() {
        // Only 0 takes the transport branch. Any other value is treated as the walking-options
        // click.
        when (actionType) {
            0 -> {
                analyticsLogger.logButtonClick("trip_plan_transport_clicked")
                // onResult receives a TripPlanScreenState here but a TripPlanPreferencesUiEvent
                // below, so the receiver must handle both types.
                onResult(TripPlanScreenState.TransportTypes)
            }
            else -> {
                // This is logged as a BUTTON_CLICK event whose TYPE attribute is the action name.
                val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                builder.put(AnalyticsAttributeKey.TYPE, "trip_plan_walk_options_clicked")
                val event: AnalyticsEvent = builder.build()
                analyticsLogger.logEvent(event)
                onResult(TripPlanPreferencesUiEvent.OnPersonalWalkingPreferencesClicked)
            }
        }
    }
}
