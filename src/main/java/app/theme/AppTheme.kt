package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's theme locals that are not Material's.
 */
object AppTheme {
    /** True while premium colors replace the default ones (premiumOrDefault). */
    val usePremiumColors = staticCompositionLocalOf { false }
}

/** The typography of the current theme; reading it outside [AppTheme] throws. */
val LocalCytadexTypography = staticCompositionLocalOf<CytadexTypography> { throw IllegalStateException() }

/**
 * Applies [themeSpec]: its dark palette while the system is in dark mode, else its light one, as
 * Material's color scheme and as the app's own colors, with its typography and shapes.
 */
@Composable
fun AppTheme(
    themeSpec: CytadexThemeSpec,
    isPremium: Boolean,
    content: @Composable () -> Unit,
) {
    val dark = isSystemInDarkTheme()
    val themeColors = if (dark) themeSpec.darkColorScheme else themeSpec.lightColorScheme
    val cytadexColors = if (dark) themeSpec.darkColors else themeSpec.lightColors
    val shapes = themeSpec.cytadexShapes
    val defaults = Shapes()
    MaterialTheme(
        colorScheme = themeColors.toMaterialColorScheme(),
        typography = themeSpec.materialTypography,
        shapes = Shapes(
            extraSmall = shapes.extraSmallShape ?: defaults.extraSmall,
            small = shapes.smallShape ?: defaults.small,
            medium = shapes.mediumShape ?: defaults.medium,
            large = shapes.largeShape ?: defaults.large,
            extraLarge = shapes.extraLargeShape ?: defaults.extraLarge,
        ),
    ) {
        CompositionLocalProvider(
            LocalCytadexColors provides cytadexColors,
            LocalCytadexTypography provides themeSpec.cytadexTypography,
            AppTheme.usePremiumColors provides isPremium,
            LocalTextSelectionColors provides cytadexColors.textSelectionColors,
            content = content,
        )
    }
}
