package analytics.ui

import com.cytadex.feature.tripplan.nogroup.MiscMappingLambda
import com.cytadex.feature.tripplan.nogroup.SelectorLambda
import systembars.StatusBarStyle

/**
 * Each config is created once and shared by every caller.
 */
object DarkModeConfigs {
    val darkModeConfig = StatusBarStyle(0, 0, 0, MiscMappingLambda(2))
    val fallbackConfig = StatusBarStyle(0, 0, 2, SelectorLambda(2))
}
