/*
 * Hosts the walking trip plan preferences screen. It passes its lazily created view model and an
 * event handler bound to this activity into the composed content. The handler reads
 * analyticsRecorder and viewModel back through the activity.
 */
package com.cytadex.feature.tripplan.preferences.walking

import android.os.Bundle
import androidx.activity.viewModels
import analytics.flow2.AnalyticsRecorderProvider
import com.cytadex.core.analytics.extension.createAnalyticsRecorder
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.cytadex.core.components.CytadexComponentActivity
import analytics.ui.DarkModeConfigs

class TripPlanWalkingPreferencesActivity : CytadexComponentActivity(), AnalyticsRecorderProvider {

    override val statusBarStyle = DarkModeConfigs.darkModeConfig

    override val analyticsRecorder = createAnalyticsRecorder { AnalyticsFlowKey.TRIP_PLAN_WALKING_PREF_ACTIVITY }

    /**
     * Internal rather than private because the event handler reaches the preferences repository
     * through this property.
     */
    internal val viewModel: TripPlanWalkingPreferencesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCytadexContent {
            // The screen collects the view model's state itself, so each new state recomposes it.
            WalkingPreferencesScreen(
                viewModel = viewModel,
                onUiEvent = TripPlanWalkingPreferencesEventHandler(activity = this)
            )
        }
    }
}
