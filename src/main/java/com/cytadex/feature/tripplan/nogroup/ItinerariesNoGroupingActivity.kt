package com.cytadex.feature.tripplan.nogroup

import android.os.Bundle
import com.cytadex.core.components.CytadexComponentActivity
import systembar.StatusBarStyle
import theme.StatusBarStyles

class ItinerariesNoGroupingActivity : CytadexComponentActivity() {

    override val statusBarStyle: StatusBarStyle = StatusBarStyles.fallbackConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called after super.onCreate, since Android requires the base activity to be initialized
        // first.
        setCytadexContent(ItineraryNoGroupingComposables.ItineraryNoGroupingComposable)
    }
}
