/*
 * Hilt-injected activity that picks its title from the configured trip plan algorithm and shows
 * TripPlanPreferencesScreen with that title.
 */
package com.cytadex.feature.tripplan.preferences

import android.os.Bundle
import com.cytadex.data.core.configuration.TripPlanAlgorithmType
import com.cytadex.feature.tripplan.R
import app.config2.AppConfiguration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import analytics.ui.DarkModeConfigs
import androidx.activity.SystemBarStyle

@AndroidEntryPoint
class TripPlanPreferencesActivity : Hilt_TripPlanPreferencesActivity() {

    @Inject
    lateinit var appConfiguration: AppConfiguration

    override val statusBarStyle: SystemBarStyle = DarkModeConfigs.darkModeConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects fields during super.onCreate, so appConfiguration is read only after this
        // call; reading it earlier throws UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)

        // Only PREFERRED gets the trip preference label; every other algorithm type gets the
        // options title.
        val titleRes = if (appConfiguration.tripPlanConfiguration.algorithmType == TripPlanAlgorithmType.PREFERRED) {
            R.string.trip_plan_trip_preference_label
        } else {
            R.string.trip_plan_options
        }

        setCytadexContent {
            TripPlanPreferencesScreen(titleRes)
        }
    }
}
