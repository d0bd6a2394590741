package com.cytadex.feature.tripplan.preferences.walking

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import analytics.flow2.AnalyticsRecorderProvider
import com.cytadex.core.analytics.extension.createAnalyticsRecorder
import com.cytadex.core.components.CytadexComponentActivity
import theme.StatusBarStyles

/**
 * Implements AnalyticsRecorderProvider so the event handler can record events through this
 * activity's analyticsRecorder.
 */
class TripPlanWalkingPreferencesActivity : CytadexComponentActivity(), AnalyticsRecorderProvider {

    override val statusBarStyle = StatusBarStyles.DEFAULT

    override val analyticsRecorder = createAnalyticsRecorder(AnalyticsRecorderLambda(0))

    /**
     * Internal so the event handler in this package can reach the repository through the view
     * model.
     */
    internal val viewModel: TripPlanWalkingPreferencesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCytadexContent {
            // Collected inside content, so each new state recomposes the screen.
            val uiState = viewModel.uiState.collectAsState().value
            WalkingPreferencesScreen(
                uiState = uiState,
                onEvent = TripPlanWalkingPreferencesEventHandler(activity = this)
            )
        }
    }
}
