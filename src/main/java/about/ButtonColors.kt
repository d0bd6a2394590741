/*
 * Builds and caches the filled-button color specs from the current theme colors. colors() gives a
 * primary-colored spec and defaultColors() a dark-background one. The two cached accessors store
 * their result on the theme object, so later reads on that same object get the stored spec.
 * Disabled states keep the onSurface hue at 10% alpha for the container and 30% for the content.
 */
package about

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalCytadexColors as LocalContentColors
import app.theme.onSurfaceColor
import app.theme.primaryColor

object FilledButtonColors {
    @Composable
    fun defaultColors(): AppButtonColors = AppButtonColors(
        containerColor = LocalContentColors.current.backgroundDark,
        contentColor = LocalContentColors.current.onSurfaceDark,
        disabledContainerColor = LocalContentColors.current.onSurfaceDark.copy(alpha = 0.1f),
        disabledContentColor = LocalContentColors.current.onSurfaceDark.copy(alpha = 0.3f),
        borderStrokeColor = LocalContentColors.current.onSurfaceDark,
        disabledBorderStrokeColor = LocalContentColors.current.onSurfaceDark,
    )

    @Composable
    fun colors(
        containerColor: Color = LocalContentColors.current.primaryColor,
        // The content color comes from the Material color scheme
        contentColor: Color = MaterialTheme.colorScheme.onPrimary,
    ): AppButtonColors = AppButtonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = LocalContentColors.current.onSurfaceColor.copy(alpha = 0.1f),
        disabledContentColor = LocalContentColors.current.onSurfaceColor.copy(alpha = 0.3f),
        borderStrokeColor = Color.Unspecified,
        disabledBorderStrokeColor = Color.Unspecified,
    )

    /**
     * Only the first read calls colors(), and it uses the default arguments; a caller that needs
     * other container or content colors must call colors() directly.
     */
    val cachedColors: AppButtonColors
        @Composable get() {
            val themeColors = LocalContentColors.current
            return if (themeColors.filledButtonColors != null) {
                themeColors.filledButtonColors!!
            } else {
                val spec = colors()
                themeColors.filledButtonColors = spec
                spec
            }
        }

    /**
     * Cached on filledButtonDisabledColors, separately from cachedColors, with transparent borders;
     * the first call builds the spec and later calls reuse it.
     */
    @Composable
    fun cachedDisabledColors(): AppButtonColors {
        val themeColors = LocalContentColors.current
        return if (themeColors.filledButtonDisabledColors != null) {
            themeColors.filledButtonDisabledColors!!
        } else {
            // Same colors as defaultColors(), except both border strokes are Color.Transparent
            // rather than onSurfaceDark.
            val spec = AppButtonColors(
                containerColor = LocalContentColors.current.backgroundDark,
                contentColor = LocalContentColors.current.onSurfaceDark,
                disabledContainerColor = LocalContentColors.current.onSurfaceDark.copy(alpha = 0.1f),
                disabledContentColor = LocalContentColors.current.onSurfaceDark.copy(alpha = 0.3f),
                borderStrokeColor = Color.Transparent,
                disabledBorderStrokeColor = Color.Transparent,
            )
            themeColors.filledButtonDisabledColors = spec
            spec
        }
    }
}
