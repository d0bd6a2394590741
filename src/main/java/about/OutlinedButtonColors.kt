/*
 * Builds the outlined-button color spec, which keeps the container transparent in both states and
 * draws content and border in the primary color by default. cachedColors keeps the default spec on
 * the current theme object. When the button is disabled, content and border both switch to
 * onSurfaceColor at 0.3 alpha, so they fade together whatever colors were passed in.
 */
package about

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalCytadexColors as LocalContentColors
import app.theme.onSurfaceColor
import app.theme.primaryColor

object OutlinedButtonColors {
    @Composable
    fun colors(
        contentColor: Color = LocalContentColors.current.primaryColor,
        borderColor: Color = LocalContentColors.current.primaryColor,
    ): AppButtonColors = AppButtonColors(
        containerColor = Color.Transparent,
        contentColor = contentColor,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = LocalContentColors.current.onSurfaceColor.copy(alpha = 0.3f),
        borderStrokeColor = borderColor,
        disabledBorderStrokeColor = LocalContentColors.current.onSurfaceColor.copy(alpha = 0.3f),
    )

    /**
     * Built on first access and stored in outlinedButtonColors on the current theme object; later
     * reads skip colors() entirely.
     */
    val cachedColors: AppButtonColors
        @Composable get() {
            val themeColors = LocalContentColors.current
            // This getter only ever stores the default spec, so a custom content or border color
            // needs a direct colors() call.
            return if (themeColors.outlinedButtonColors != null) {
                themeColors.outlinedButtonColors!!
            } else {
                val spec = colors()
                themeColors.outlinedButtonColors = spec
                spec
            }
        }
}
