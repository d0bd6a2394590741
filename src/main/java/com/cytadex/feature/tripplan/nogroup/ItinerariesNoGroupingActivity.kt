/*
 * Hosts the itinerary screen without grouping: it applies the fallback dark-mode status bar style
 * and, after the base setup in onCreate, sets that screen as content.
 */
package com.cytadex.feature.tripplan.nogroup

import android.os.Bundle
import analytics.ui.DarkModeConfigs
import androidx.activity.SystemBarStyle
import com.cytadex.core.components.CytadexComponentActivity

class ItinerariesNoGroupingActivity : CytadexComponentActivity() {

    override val statusBarStyle: SystemBarStyle = DarkModeConfigs.fallbackConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCytadexContent { ItinerariesNoGroupingScreen() }
    }
}
