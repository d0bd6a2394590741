/*
 * Handles events from the history trip plan screen for its activity. Content events go to the
 * activity's shared handler, and search-again starts a new trip plan screen. The other events
 * finish the activity, notify the bridge, or record analytics and start payment. Each event is
 * logged at debug level first.
 */
package com.cytadex.feature.tripplan.history

import android.content.Intent
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.data.tripplan.model.TripPlanRouteSequenceLocationStep
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.TripPlanActivity
import com.cytadex.feature.tripplan.TripPlanArgs
import com.cytadex.feature.tripplan.TripPlanLocationMapper
import logging.Logger

internal class HistoryUiEventListener(private val activity: HistoryTripPlanActivity) : (TripPlanUiEvent) -> Unit {
    override fun invoke(event: TripPlanUiEvent) {
        Logger.debug("HistoryTripPlanActivity", "onUiEvent: $event")

        when (event) {
            is TripPlanUiEvent.ContentUiEvent -> activity.lazyContent.value.onEvent(event.tripPlanContentUiEvent)
            is TripPlanUiEvent.SearchAgainClicked -> {
                // Rebuilds the arguments from the stored route with the time reset to now and auto
                // search turned on. Only the first location step among the intermediate steps is
                // carried over, and the intermediate location is null when there is none.
                val args = event.tripPlanParams.let { plan ->
                    TripPlanArgs(
                        originLocation = TripPlanLocationMapper.mapToParamLocation(plan.route.origin),
                        destinationLocation = TripPlanLocationMapper.mapToParamLocation(plan.route.destination),
                        intermediateLocation = plan.route
                            .intermediateRoute
                            .firstOrNull { it is TripPlanRouteSequenceLocationStep }
                            ?.run { this as TripPlanRouteSequenceLocationStep }
                            ?.run { TripPlanLocationMapper.mapToParamLocation(location) },
                        time = TripPlanTime.now(),
                        autoSearch = true
                    )
                }
                val launchIntent: Intent = Intent(activity, TripPlanActivity::class.java).putExtra("trip_plan_args", args)
                activity.startActivity(launchIntent)
                // Finishing after the launch replaces the history screen rather than leaving it on
                // the back stack.
                activity.finish()
            }

            TripPlanUiEvent.EmptyStateOkClicked -> activity.finish()
            TripPlanUiEvent.PayButtonAnimationFinished -> activity.tripPlanBridge.onPayAnimationFinished()

            TripPlanUiEvent.PayButtonClicked -> {
                // The click is recorded before payment starts.
                activity.analyticsRecorder.record(
                    AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                        .with(AnalyticsAttributeKey.TYPE, "pay_fab_clicked")
                        .build()
                )
                activity.tripPlanBridge.startPayment(activity)
            }
        }
    }
}
