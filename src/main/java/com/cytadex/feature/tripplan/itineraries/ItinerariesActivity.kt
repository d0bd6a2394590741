/*
 * Hosts the itineraries screen. Hilt injects tripPlanBridge, the view model comes from viewModels,
 * and onCreate sets content that passes the view model along with the event handler's current
 * ride-hailing and taxi popup values. It also passes an ItinerariesUiEventHandler that calls back
 * into this activity. The trip plan event handler is shared by the content and the UI event
 * handler and is built on whichever of them first reads it.
 */
package com.cytadex.feature.tripplan.itineraries

import analytics.flow2.AnalyticsRecorderProvider
import analytics.ui.DarkModeConfigs
import android.os.Bundle
import androidx.activity.viewModels
import com.cytadex.core.analytics.extension.createAnalyticsRecorder
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.cytadex.feature.tripplan.TripPlanBridge
import com.cytadex.feature.tripplan.ui.TripPlanEventHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class ItinerariesActivity : Hilt_ItinerariesActivity(), AnalyticsRecorderProvider {
    @Inject
    lateinit var tripPlanBridge: TripPlanBridge

    override val analyticsRecorder = createAnalyticsRecorder { AnalyticsFlowKey.FULL_ROUTES_LIST_SCREEN }
    private val viewModel by viewModels<ItinerariesViewModel>()

    /**
     * NONE skips locking, so the handler must be reached from one thread only. Reading it before
     * tripPlanBridge is injected would throw, because that property is lateinit.
     */
    internal val lazyEventHandler = lazy(LazyThreadSafetyMode.NONE) {
        TripPlanEventHandler(this, tripPlanBridge, analyticsRecorder, analyticsMarketingManager, null)
    }

    override val statusBarStyle = DarkModeConfigs.fallbackConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCytadexContent {
            val tripPlanEventHandler = lazyEventHandler.value
            ItinerariesScreen(
                viewModel,
                tripPlanEventHandler.rideHailingState.value,
                tripPlanEventHandler.taxiPopupDataState.value,
                ItinerariesUiEventHandler(this@ItinerariesActivity),
            )
        }
    }
}
