package analytics.ui

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import androidx.activity.SystemBarStyle

/**
 * Each config is created once and shared by every caller.
 */
object DarkModeConfigs {
    // Follows the system: dark bars while the configuration's night mode is on.
    @JvmField val darkModeConfig = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { resources: Resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
    // Always treated as dark.
    @JvmField val fallbackConfig = SystemBarStyle.dark(Color.TRANSPARENT)
}
