/*
 * Provides composable color lookups that read the CytadexColors supplied through
 * LocalCytadexColors or the current MaterialTheme color scheme, plus converters from one
 * ThemeColors to a Material3 ColorScheme and to a CytadexColors. The emphasis helpers first look
 * for an exact-match custom spec and otherwise override the color's alpha. The premium helpers
 * switch on AppTheme.usePremiumColors. Both groups need a CytadexColors provided above them in the
 * composition.
 */
package app.theme

import androidx.collection.ArrayMap
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * There is no default: reading this with no provider above throws IllegalStateException. Because
 * it is static, providing a new value recomposes the whole subtree under the provider.
 */
internal val LocalCytadexColors = staticCompositionLocalOf<CytadexColors> { throw IllegalStateException() }

/**
 * Without a spec, copy(alpha = 0.8f) replaces the alpha rather than scaling it. Opaque black ends
 * at alpha 0.8, and a color already at 0.5 also ends at 0.8, not 0.4.
 */
@Composable
fun emphasisHighColor(color: Color): Color {
    // Color equality compares the whole packed value, so a color that differs only in alpha or
    // color space finds no spec.
    val customSpec = LocalCytadexColors.current.customEmphasisSpecByColor[color]
    // A spec found for the color must hold a non-null highEmphasis, or the !! throws
    // NullPointerException. The spec color is returned as is, with no alpha applied.
    return if (customSpec != null) return customSpec.highEmphasis!!
    else color.copy(alpha = 0.8f)
}

/**
 * Same lookup-then-alpha path with 0.3 as the fallback alpha; a found spec with a null lowEmphasis
 * throws.
 */
@Composable
fun emphasisLowColor(color: Color): Color {
    val customSpec = LocalCytadexColors.current.customEmphasisSpecByColor[color]
    return if (customSpec != null) return customSpec.lowEmphasis!!
    else color.copy(alpha = 0.3f)
}

/**
 * Same path with 0.6 as the fallback alpha, and a non-null mediumEmphasis required.
 */
@Composable
fun emphasisMediumColor(color: Color): Color {
    val customSpec = LocalCytadexColors.current.customEmphasisSpecByColor[color]
    return if (customSpec != null) return customSpec.mediumEmphasis!!
    else color.copy(alpha = 0.6f)
}

/**
 * These getters never read the receiver's fields; the value comes from MaterialTheme.colorScheme
 * at the call site.
 */
val CytadexColors.primaryColor
    @Composable
    get() = MaterialTheme.colorScheme.primary

val CytadexColors.surfaceColor
    @Composable
    get() = MaterialTheme.colorScheme.surface

val CytadexColors.secondaryColor
    @Composable
    get() = MaterialTheme.colorScheme.secondary

val CytadexColors.onSurfaceColor
    @Composable
    get() = MaterialTheme.colorScheme.onSurface

val CytadexColors.tertiaryColor
    @Composable
    get() = MaterialTheme.colorScheme.tertiary

/**
 * Returns the provided premium color when the flag is true, and otherwise returns the argument
 * unchanged.
 */
@Composable
fun premiumOrDefault(color: Color): Color {
    val colors = LocalCytadexColors.current
    return if (AppTheme.usePremiumColors.current) colors.premium else color
}

@Composable
fun surfacePremiumOrDefault(color: Color): Color {
    val colors = LocalCytadexColors.current
    return if (AppTheme.usePremiumColors.current) colors.surfacePremium else color
}

/**
 * The arguments are positional and all of type Color, so a color placed in the wrong slot still
 * compiles and silently shows up in another role.
 */
fun ThemeColors.toMaterialColorScheme(): ColorScheme =
    ColorScheme(
        primary,
        onPrimary,
        primaryContainer,
        onPrimaryContainer,
        inversePrimary,
        secondary,
        onSecondary,
        secondaryContainer,
        onSecondaryContainer,
        tertiary,
        onTertiary,
        tertiaryContainer,
        onTertiaryContainer,
        background,
        onBackground,
        surface,
        onSurface,
        surfaceVariant,
        onSurfaceVariant,
        surfaceTint,
        inverseSurface,
        inverseOnSurface,
        error,
        onError,
        errorContainer,
        onErrorContainer,
        outline,
        outlineVariant,
        scrim,
        surfaceBright,
        surfaceContainer,
        surfaceContainerHigh,
        surfaceContainerHighest,
        surfaceContainerLow,
        surfaceContainerLowest,
        surfaceDim,
        // The remaining color roles are left unspecified.
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified,
    )

/**
 * Each field is copied by name. The one exception is customEmphasisSpecs, whose entries go into a
 * new ArrayMap presized to their count. Every call builds a fresh instance.
 */
fun ThemeColors.toCytadexColors(): CytadexColors =
    CytadexColors(
        live = live,
        onLive = onLive,
        liveVariant = liveVariant,
        critical = critical,
        problem = problem,
        good = good,
        info = info,
        onStatus = onStatus,
        surfaceInverse = surfaceInverse,
        onSurfaceInverse = onSurfaceInverse,
        divider = divider,
        surfaceInfo = surfaceInfo,
        surfaceGood = surfaceGood,
        surfaceProblem = surfaceProblem,
        surfaceCritical = surfaceCritical,
        favorite = favorite,
        backgroundDivider = backgroundDivider,
        surfaceLight = surfaceLight,
        onSurfaceLight = onSurfaceLight,
        surfaceInfoVariant = surfaceInfoVariant,
        premium = premium,
        premiumEmphasisHigh = premiumEmphasisHigh,
        premiumEmphasisMedium = premiumEmphasisMedium,
        premiumEmphasisLow = premiumEmphasisLow,
        onPremium = onPremium,
        surfacePremium = surfacePremium,
        onSurfacePremium = onSurfacePremium,
        backgroundDark = backgroundDark,
        surfaceDark = surfaceDark,
        surfaceDarkEmphasisHigh = surfaceDarkEmphasisHigh,
        onSurfaceDark = onSurfaceDark,
        textSelectionColors = textSelectionColors,
        textLink = textLink,
        customEmphasisSpecByColor = customEmphasisSpecs.toMap(
            ArrayMap<Color, EmphasisSpec>(customEmphasisSpecs.size)
        ),
    )
