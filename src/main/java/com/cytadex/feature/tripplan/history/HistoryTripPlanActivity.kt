/*
 * Hosts the trip history screen. Hilt injects the bridge and provides the view model, and the
 * Compose content renders that view model's state together with the ride-hailing and taxi popup
 * state of a shared event handler. That handler is built lazily on first use and sends transit
 * line clicks to the bridge's itinerary screen. UI events go to a listener that holds the activity
 * and reaches back into its handler, bridge and recorder.
 */
package com.cytadex.feature.tripplan.history

import analytics.flow2.AnalyticsRecorderProvider
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import com.cytadex.core.analytics.extension.createAnalyticsRecorder
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.cytadex.feature.tripplan.TripPlanBridge
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.ui.TripPlanEventHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import analytics.ui.DarkModeConfigs

@AndroidEntryPoint
internal class HistoryTripPlanActivity : Hilt_HistoryTripPlanActivity(), AnalyticsRecorderProvider {
    @Inject
    lateinit var tripPlanBridge: TripPlanBridge

    private val viewModel by viewModels<HistoryTripPlanViewModel>()

    override val analyticsRecorder = createAnalyticsRecorder { AnalyticsFlowKey.TRIP_HISTORY_ACTIVITY }

    override val statusBarStyle = DarkModeConfigs.fallbackConfig

    // shared trip plan content handling, with transit line clicks opening the itinerary
    internal val lazyContent: Lazy<TripPlanEventHandler> = lazy(LazyThreadSafetyMode.NONE) {
        // The lazy uses no locking, so it must be read on one thread. Reading it only inside the
        // content also means tripPlanBridge is read after injection.
        object : TripPlanEventHandler(
            this@HistoryTripPlanActivity,
            tripPlanBridge,
            analyticsRecorder,
            analyticsMarketingManager,
            null,
        ) {
            override fun onTransitLineClicked(transitLineActionData: TripPlanAction.TransitLineActionData) {
                val context = this@HistoryTripPlanActivity
                context.tripPlanBridge.openItinerary(
                    context,
                    transitLineActionData.oldItinerary,
                    false,
                    true,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCytadexContent {
            // The ride-hailing and taxi popups of the shared handler are shown over the results.
            val handler = lazyContent.value
            // remember keeps one listener instance across recompositions.
            val onUiEvent = remember { HistoryUiEventListener(this@HistoryTripPlanActivity) }
            showHistoryTripPlan(viewModel, handler.rideHailingState.value, handler.taxiPopupDataState.value, onUiEvent)
        }
    }
}
