package app.theme

import androidx.compose.material3.Typography
import kotlin.LazyThreadSafetyMode

/**
 * A specification for a theme.
 *
 * @param lightColorScheme The light colors for a specific theme.
 * @param darkColorScheme The dark colors for a specific theme.
 * @param cytadexTypography The typography for a specific theme.
 * @param cytadexShapes The shapes for a specific theme.
 */
data class CytadexThemeSpec(
    val lightColorScheme: ThemeColors,
    val darkColorScheme: ThemeColors,
    val cytadexTypography: CytadexTypography,
    val cytadexShapes: CytadexShapes,
) {

    /**
     * Built from the light scheme on first access. NONE skips locking, so first access must not
     * race between threads.
     */
    val lightColors: CytadexColors by lazy(LazyThreadSafetyMode.NONE) {
        lightColorScheme.toCytadexColors()
    }

    /**
     * Same as the light colors, built from the dark scheme.
     */
    val darkColors: CytadexColors by lazy(LazyThreadSafetyMode.NONE) {
        darkColorScheme.toCytadexColors()
    }

    /**
     * Built eagerly at construction. All three display roles share h3Style, and roles not named
     * here keep Typography's defaults.
     */
    internal val materialTypography = Typography(
        displayLarge = cytadexTypography.h3Style,
        displayMedium = cytadexTypography.h3Style,
        displaySmall = cytadexTypography.h3Style,
        headlineMedium = cytadexTypography.h4Style,
        headlineSmall = cytadexTypography.h5Style,
        titleLarge = cytadexTypography.h6Style,
        titleMedium = cytadexTypography.bodyStyle,
        titleSmall = cytadexTypography.bodySmallStrongStyle,
        bodyLarge = cytadexTypography.bodyStyle,
        bodyMedium = cytadexTypography.bodySmallStyle,
        bodySmall = cytadexTypography.captionStyle,
        labelLarge = cytadexTypography.buttonStyle,
        labelSmall = cytadexTypography.supportiveStyle,
    )

    /**
     * Prints the four constructor values only. The lazy colors and materialTypography are never
     * printed.
     */
    override fun toString(): String {
        return "CytadexThemeSpec(" +
                "lightColorScheme=$lightColorScheme, darkColorScheme=$darkColorScheme, " +
                "cytadexTypography=$cytadexTypography, " +
                "cytadexShapes=$cytadexShapes" +
                ")"
    }
}
