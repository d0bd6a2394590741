/*
 * Hosts the accessibility preferences Compose screen in a Hilt activity. It fixes the status bar
 * style to DarkModeConfigs.fallbackConfig and gives analytics a recorder keyed by
 * USER_ACCESSIBILITY_PREF_ACTIVITY. AccessibilityPreferencesScreen becomes the content once the
 * superclass part of onCreate has run.
 */
package com.cytadex.feature.accessibility

import android.os.Bundle
import androidx.activity.SystemBarStyle
import analytics.ui.DarkModeConfigs
import analytics.flow2.AnalyticsRecorderProvider
import com.cytadex.core.analytics.extension.createAnalyticsRecorder
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the accessibility preferences.
 */
@AndroidEntryPoint
class AccessibilityPreferencesActivity : Hilt_AccessibilityPreferencesActivity(), AnalyticsRecorderProvider {
    override val statusBarStyle: SystemBarStyle = DarkModeConfigs.fallbackConfig

    /**
     * The flow key is supplied through a lambda rather than as a plain value.
     */
    override val analyticsRecorder = createAnalyticsRecorder { AnalyticsFlowKey.USER_ACCESSIBILITY_PREF_ACTIVITY }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects during super.onCreate, so it runs before the content is set.
        super.onCreate(savedInstanceState)
        setCytadexContent {
            AccessibilityPreferencesScreen()
        }
    }
}
