/*
 * Hosts the About and Contact composable screen in a Hilt activity, with the fallback dark-mode
 * style for the status bar.
 */
package com.cytadex.feature.settings.about

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.SystemBarStyle
import analytics.ui.DarkModeConfigs

/**
 * Displays the About and Contact screen.
 */
@AndroidEntryPoint
class AboutAndContactActivity : Hilt_AboutAndContactActivity() {
    override val statusBarStyle: SystemBarStyle = DarkModeConfigs.fallbackConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so the Hilt base class injects before content is set.
        super.onCreate(savedInstanceState)

        setCytadexContent {
            AboutAndContactScreen()
        }
    }
}
