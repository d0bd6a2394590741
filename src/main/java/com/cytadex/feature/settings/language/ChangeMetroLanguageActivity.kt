package com.cytadex.feature.settings.language

import android.os.Bundle
import androidx.activity.SystemBarStyle
import analytics.ui.DarkModeConfigs
import dagger.hilt.android.AndroidEntryPoint

/**
 * Lets the user pick the language of the metro's data.
 */
@AndroidEntryPoint
class ChangeMetroLanguageActivity : Hilt_ChangeMetroLanguageActivity() {
    override val statusBarStyle: SystemBarStyle = DarkModeConfigs.fallbackConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects during super.onCreate, so it runs before the content is set.
        super.onCreate(savedInstanceState)
        setCytadexContent {
            ChangeMetroLanguageScreen()
        }
    }
}
