/*
 * Hilt-injected activity that shows AcknowledgementScreen as its content and overrides
 * statusBarStyle with the fallback dark-mode config.
 */
package com.cytadex.feature.settings.about.acknowledgement

import android.os.Bundle
import analytics.ui.DarkModeConfigs
import dagger.hilt.android.AndroidEntryPoint
import androidx.activity.SystemBarStyle

@AndroidEntryPoint
internal class AcknowledgementActivity : Hilt_AcknowledgementActivity() {

    override val statusBarStyle: SystemBarStyle = DarkModeConfigs.fallbackConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCytadexContent {
            AcknowledgementScreen()
        }
    }
}
