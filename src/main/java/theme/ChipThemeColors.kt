package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.CytadexColors
import app.theme.CytadexTypography

/**
 * The app's chip colours over the colour scheme's. The app colours hold no chip colour of their
 * own, so both are Color.Unspecified: no override, and the chip keeps the scheme's default.
 */
val CytadexColors.chipContainerColor: Color
    get() = Color.Unspecified

fun chipContentColor(appColors: CytadexColors): Color = Color.Unspecified

/** A chip's label is a button's text. */
val CytadexTypography.chipLabel: TextStyle
    get() = buttonStyle
