package com.cytadex.feature.tripplan.preferences

import android.os.Bundle
import com.cytadex.data.core.configuration.TripPlanAlgorithmType
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.preferences.ScreenLayoutContent
import app.config2.AppConfiguration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import style.StatusBarStyles
import systembar.StatusBarStyle

@AndroidEntryPoint
class TripPlanPreferencesActivity : Hilt_TripPlanPreferencesActivity() {

    @Inject
    lateinit var appConfiguration: AppConfiguration

    override val statusBarStyle: StatusBarStyle = StatusBarStyles.defaultStyle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects appConfiguration during this call, so it must run before any read of it.
        super.onCreate(savedInstanceState)

        // Only PREFERRED gets the preference label; every other algorithm type shows the options
        // title.
        val titleRes = if (appConfiguration.tripPlanConfiguration.algorithmType == TripPlanAlgorithmType.PREFERRED) {
            R.string.trip_plan_trip_preference_label
        } else {
            R.string.trip_plan_options
        }

        setCytadexContent {
            ScreenLayoutContent(titleRes)
        }
    }
}
