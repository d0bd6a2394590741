/*
 * Builds the app theme by copying the default theme and replacing both color schemes. Light mode
 * uses the palette's primary color for the primary, secondary, accent, variant, floating-button
 * and cursor roles, with white content on them. It uses the background color for surface, dialog,
 * highlight, focus and selected-control roles, with black surface content. Dark mode keeps those
 * background-based roles but moves the accent-style roles to the surface color, with dark content
 * on them. Text selection colors are the same in both modes.
 */
package app.ui.theme

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.graphics.Color
import app.theme.BaseColors
import app.theme.CytadexTheme
import app.theme.CytadexThemeSpec

object AppColorScheme {

    /**
     * Evaluated once when the object is first accessed. Only the light and dark schemes differ
     * from the default theme.
     */
    val colors: CytadexThemeSpec = CytadexTheme.defaultTheme.copy(
        lightColorScheme = CytadexTheme.lightColors(
            primary = ColorPalette.primaryColor,
            onPrimary = Color.White,
            secondary = ColorPalette.primaryColor,
            onSecondary = Color.White,
            accentColor = ColorPalette.primaryColor,
            accentOnColor = Color.White,
            primaryVariant = ColorPalette.primaryColor,
            onPrimaryVariant = Color.White,
            surface = ColorPalette.backgroundColor,
            onSurface = Color.Black,
            dialogSurface = ColorPalette.backgroundColor,
            highlight = ColorPalette.backgroundColor,
            focusIndicator = ColorPalette.backgroundColor,
            selectedControl = ColorPalette.backgroundColor,
            divider = BaseColors.lightDivider,
            floatingActionButton = ColorPalette.primaryColor,
            onFloatingActionButton = Color.White,
            textSelectionColors = TextSelectionColors(ColorPalette.primaryColor, ColorPalette.backgroundColor),
            cursor = ColorPalette.primaryColor
        ),
        darkColorScheme = CytadexTheme.darkColors(
            primary = ColorPalette.surfaceColor, //dark
            onPrimary = BaseColors.darkContent,
            secondary = ColorPalette.surfaceColor,
            onSecondary = BaseColors.darkContent,
            accentColor = ColorPalette.surfaceColor,
            accentOnColor = BaseColors.darkContent,
            primaryVariant = ColorPalette.surfaceColor,
            onPrimaryVariant = BaseColors.darkContent,
            surface = ColorPalette.backgroundColor,
            onSurface = BaseColors.darkContent,
            dialogSurface = ColorPalette.backgroundColor,
            highlight = ColorPalette.backgroundColor,
            focusIndicator = ColorPalette.backgroundColor,
            selectedControl = ColorPalette.backgroundColor,
            divider = BaseColors.darkDivider,
            floatingActionButton = ColorPalette.surfaceColor,
            onFloatingActionButton = BaseColors.darkContent,
            textSelectionColors = TextSelectionColors(ColorPalette.primaryColor, ColorPalette.backgroundColor),
            cursor = ColorPalette.surfaceColor
        )
    )

}
