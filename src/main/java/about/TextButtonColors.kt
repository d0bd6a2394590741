/*
 * Builds the text-button color spec: there is no container and no border, only content colors,
 * which default to the primary color and, when disabled, to onSurfaceColor at 0.3 alpha.
 * getCachedColors keeps the default spec on the theme object for reuse.
 */
package about

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalCytadexColors as LocalContentColors
import app.theme.onSurfaceColor
import app.theme.primaryColor

object TextButtonColors {
    @Composable
    fun colors(
        contentColor: Color = LocalContentColors.current.primaryColor,
        disabledContentColor: Color = LocalContentColors.current.onSurfaceColor.copy(alpha = 0.3f),
    ): AppButtonColors = AppButtonColors(
        containerColor = Color.Transparent,
        contentColor = contentColor,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = disabledContentColor,
        borderStrokeColor = Color.Unspecified,
        disabledBorderStrokeColor = Color.Unspecified,
    )

    /**
     * Stored in textButtonColors on first call, so the spec stays the same while the theme object
     * is reused.
     */
    @Composable
    fun getCachedColors(): AppButtonColors {
        val themeColors = LocalContentColors.current
        return if (themeColors.textButtonColors != null) {
            themeColors.textButtonColors!!
        } else {
            // Only the default arguments are cached; a caller passing its own colors must use
            // colors() directly.
            val spec = colors()
            themeColors.textButtonColors = spec
            spec
        }
    }
}
