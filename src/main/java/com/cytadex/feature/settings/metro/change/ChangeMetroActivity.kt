package com.cytadex.feature.settings.metro.change

import android.os.Bundle
import androidx.activity.SystemBarStyle
import analytics.ui.DarkModeConfigs
import app.compose.analytics.ChangeMetroActivity as ChangeMetroContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lets the user change the metro area, inside the change-metro analytics flow.
 */
@AndroidEntryPoint
class ChangeMetroActivity : Hilt_ChangeMetroActivity() {
    override val statusBarStyle: SystemBarStyle = DarkModeConfigs.fallbackConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects during super.onCreate, so it runs before the content is set.
        super.onCreate(savedInstanceState)
        setCytadexContent {
            ChangeMetroContent()
        }
    }
}
