/*
 * Builds the app's ThemeColors palettes and its default theme spec from Material 3's baseline
 * light and dark colour schemes. lightColors and darkColors take one parameter per app colour role
 * and default each to the matching baseline role. They hand every value to themeColors, which
 * spreads it over Material's roles and over the app's extra status, premium and dark-surface
 * colours. defaultTheme pairs both default palettes with Material's default typography and default
 * shapes.
 */
package app.theme

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The default theme, and builders of light and dark palettes over Material's baseline colours.
 */
object CytadexTheme {

    /**
     * Built once, on first read, since Kotlin's by lazy runs its initializer a single time
     * (synchronized by default) and keeps the result.
     */
    val defaultTheme: CytadexThemeSpec by lazy {
        // Material's default Typography fills the app's roles, some of them twice: footnoteStyle
        // and supportiveStyle are both labelSmall, and captionStrongStyle and
        // supportiveStrongStyle are both labelMedium. Changing one of those Material styles
        // therefore moves two app roles.
        val text = Typography()
        CytadexThemeSpec(
            lightColorScheme = lightColors(),
            darkColorScheme = darkColors(),
            cytadexTypography = CytadexTypography(
                h3Style = text.displaySmall,
                h4Style = text.headlineMedium,
                h5Style = text.headlineSmall,
                h6Style = text.titleLarge,
                bodyStyle = text.bodyLarge,
                bodyStrongStyle = text.titleMedium,
                bodySmallStyle = text.bodyMedium,
                bodySmallStrongStyle = text.titleSmall,
                buttonStyle = text.labelLarge,
                captionStyle = text.bodySmall,
                captionStrongStyle = text.labelMedium,
                footnoteStyle = text.labelSmall,
                supportiveStyle = text.labelSmall,
                supportiveStrongStyle = text.labelMedium,
            ),
            cytadexShapes = CytadexShapes(),
        )
    }

    /**
     * Each role defaults to Baseline.light, but textSelectionColors and cursor default to the
     * primary passed here. So lightColors(primary = p) also yields selection colours of p and p at
     * alpha 0.4, and, through themeColors, inversePrimary, surfaceTint and textLink of p, while
     * onPrimary keeps the baseline's value.
     */
    fun lightColors(
        primary: Color = Baseline.light.primary,
        onPrimary: Color = Baseline.light.onPrimary,
        secondary: Color = Baseline.light.secondary,
        onSecondary: Color = Baseline.light.onSecondary,
        accentColor: Color = Baseline.light.tertiary,
        accentOnColor: Color = Baseline.light.onTertiary,
        primaryVariant: Color = Baseline.light.primaryContainer,
        onPrimaryVariant: Color = Baseline.light.onPrimaryContainer,
        surface: Color = Baseline.light.surface,
        onSurface: Color = Baseline.light.onSurface,
        dialogSurface: Color = Baseline.light.surfaceContainerHigh,
        highlight: Color = Baseline.light.secondaryContainer,
        focusIndicator: Color = Baseline.light.outline,
        selectedControl: Color = Baseline.light.outlineVariant,
        divider: Color = BaseColors.lightDivider,
        floatingActionButton: Color = Baseline.light.tertiaryContainer,
        onFloatingActionButton: Color = Baseline.light.onTertiaryContainer,
        textSelectionColors: TextSelectionColors = TextSelectionColors(primary, primary.copy(alpha = 0.4f)),
        cursor: Color = primary,
    ): ThemeColors = themeColors(
        Baseline.light, primary, onPrimary, secondary, onSecondary, accentColor, accentOnColor,
        primaryVariant, onPrimaryVariant, surface, onSurface, dialogSurface, highlight, focusIndicator,
        selectedControl, divider, floatingActionButton, onFloatingActionButton, textSelectionColors, cursor,
        dark = false,
    )

    /**
     * Same parameters and derivations as lightColors, but over Baseline.dark with
     * BaseColors.darkDivider; dark = true makes themeColors pick the dark-side status and inverse
     * colours.
     */
    fun darkColors(
        primary: Color = Baseline.dark.primary,
        onPrimary: Color = Baseline.dark.onPrimary,
        secondary: Color = Baseline.dark.secondary,
        onSecondary: Color = Baseline.dark.onSecondary,
        accentColor: Color = Baseline.dark.tertiary,
        accentOnColor: Color = Baseline.dark.onTertiary,
        primaryVariant: Color = Baseline.dark.primaryContainer,
        onPrimaryVariant: Color = Baseline.dark.onPrimaryContainer,
        surface: Color = Baseline.dark.surface,
        onSurface: Color = Baseline.dark.onSurface,
        dialogSurface: Color = Baseline.dark.surfaceContainerHigh,
        highlight: Color = Baseline.dark.secondaryContainer,
        focusIndicator: Color = Baseline.dark.outline,
        selectedControl: Color = Baseline.dark.outlineVariant,
        divider: Color = BaseColors.darkDivider,
        floatingActionButton: Color = Baseline.dark.tertiaryContainer,
        onFloatingActionButton: Color = Baseline.dark.onTertiaryContainer,
        textSelectionColors: TextSelectionColors = TextSelectionColors(primary, primary.copy(alpha = 0.4f)),
        cursor: Color = primary,
    ): ThemeColors = themeColors(
        Baseline.dark, primary, onPrimary, secondary, onSecondary, accentColor, accentOnColor,
        primaryVariant, onPrimaryVariant, surface, onSurface, dialogSurface, highlight, focusIndicator,
        selectedControl, divider, floatingActionButton, onFloatingActionButton, textSelectionColors, cursor,
        dark = true,
    )

    /**
     * Material's default light and dark schemes, created when Baseline is first used and shared by
     * every later call, so every lightColors or darkColors call reads the same baseline instances.
     */
    private object Baseline {
        val light = lightColorScheme()
        val dark = darkColorScheme()
    }

    /**
     * Material roles not named by a parameter keep the baseline's colour; the app's status colours
     * are fixed, on the dark or the light side.
     */
    private fun themeColors(
        base: ColorScheme, primary: Color, onPrimary: Color, secondary: Color, onSecondary: Color,
        accentColor: Color, accentOnColor: Color, primaryVariant: Color, onPrimaryVariant: Color,
        surface: Color, onSurface: Color, dialogSurface: Color, highlight: Color, focusIndicator: Color,
        selectedControl: Color, divider: Color, floatingActionButton: Color, onFloatingActionButton: Color,
        textSelectionColors: TextSelectionColors, cursor: Color, dark: Boolean,
    ): ThemeColors {
        // dark only chooses onStatus, inverse and onInverse; every other literal colour below is
        // the same on both sides. The dark onInverse uses the same value as the light inverse.
        val onStatus = if (dark) Color.Black else Color.White
        val inverse = if (dark) Color(0xFFE6E1E5) else Color(0xFF313033)
        val onInverse = if (dark) Color(0xFF313033) else Color(0xFFF4EFF4)
        // One premium value feeds premium and its three emphases: high is the same colour, while
        // medium and low are copies at alpha 0.6 and 0.3.
        val premium = Color(0xFFB8860B)
        // lightColors and darkColors pass their arguments here by position, and nearly all are
        // Color, so a reordered argument still compiles but lands on the wrong role. Several roles
        // share one input: background and surface take surface, onBackground and onSurface take
        // onSurface, divider and backgroundDivider take divider, and inversePrimary takes cursor.
        // live and good also use the same literal.
        return ThemeColors(
            primary = primary, onPrimary = onPrimary, primaryContainer = primaryVariant,
            onPrimaryContainer = onPrimaryVariant, inversePrimary = cursor, secondary = secondary,
            onSecondary = onSecondary, secondaryContainer = highlight, onSecondaryContainer = base.onSecondaryContainer,
            tertiary = accentColor, onTertiary = accentOnColor, tertiaryContainer = floatingActionButton,
            onTertiaryContainer = onFloatingActionButton, background = surface, onBackground = onSurface,
            surface = surface, onSurface = onSurface, surfaceVariant = base.surfaceVariant,
            onSurfaceVariant = base.onSurfaceVariant, surfaceTint = primary, inverseSurface = inverse,
            inverseOnSurface = onInverse, error = base.error, onError = base.onError,
            errorContainer = base.errorContainer, onErrorContainer = base.onErrorContainer,
            outline = focusIndicator, outlineVariant = selectedControl, scrim = base.scrim,
            surfaceBright = base.surfaceBright, surfaceContainer = base.surfaceContainer,
            surfaceContainerHigh = dialogSurface, surfaceContainerHighest = base.surfaceContainerHighest,
            surfaceContainerLow = base.surfaceContainerLow, surfaceContainerLowest = base.surfaceContainerLowest,
            surfaceDim = base.surfaceDim,
            live = Color(0xFF1E8E3E), onLive = onStatus, liveVariant = Color(0xFF81C995),
            critical = Color(0xFFD93025), problem = Color(0xFFF29900), good = Color(0xFF1E8E3E),
            info = Color(0xFF1A73E8), onStatus = onStatus, surfaceInverse = inverse,
            onSurfaceInverse = onInverse, divider = divider, surfaceInfo = Color(0xFFE8F0FE),
            surfaceGood = Color(0xFFE6F4EA), surfaceProblem = Color(0xFFFEF7E0), surfaceCritical = Color(0xFFFCE8E6),
            favorite = Color(0xFFF9AB00), backgroundDivider = divider, surfaceLight = Color.White,
            onSurfaceLight = Color.Black, surfaceInfoVariant = Color(0xFFD2E3FC), premium = premium,
            premiumEmphasisHigh = premium, premiumEmphasisMedium = premium.copy(alpha = 0.6f),
            premiumEmphasisLow = premium.copy(alpha = 0.3f), onPremium = Color.White,
            surfacePremium = Color(0xFFFFF8E1), onSurfacePremium = Color.Black,
            backgroundDark = Color(0xFF121212), surfaceDark = Color(0xFF1F1F1F),
            surfaceDarkEmphasisHigh = Color(0xFFE6E6E6), onSurfaceDark = Color.White,
            textSelectionColors = textSelectionColors, textLink = primary,
        )
    }
}
