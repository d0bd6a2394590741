/*
 * Hosts the metro selection screen as a Hilt-injected activity, using the fallback dark-mode
 * system bar style and setting the selection composable as content after super.onCreate runs.
 */
package com.cytadex.feature.settings.metro.select

import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import androidx.activity.SystemBarStyle
import analytics.ui.DarkModeConfigs

@AndroidEntryPoint
internal class SelectMetroActivity : Hilt_SelectMetroActivity() {
    override val statusBarStyle: SystemBarStyle = DarkModeConfigs.fallbackConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCytadexContent(content = SelectMetroComposables.content)
    }
}
