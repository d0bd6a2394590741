package com.cytadex.feature.accessibility

import android.os.Bundle
import androidx.activity.SystemBarStyle
import analytics.ui.DarkModeConfigs
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the accessibility preferences.
 */
@AndroidEntryPoint
class AccessibilityPreferencesActivity : Hilt_AccessibilityPreferencesActivity() {
    override val statusBarStyle: SystemBarStyle = DarkModeConfigs.fallbackConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects during super.onCreate, so it runs before the content is set.
        super.onCreate(savedInstanceState)
        setCytadexContent {
            AccessibilityPreferencesScreen()
        }
    }
}
