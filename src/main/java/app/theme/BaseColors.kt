package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours shared by the light and dark palettes.
 */
object BaseColors {
    val lightDivider = Color(0x1F000000)
    val darkDivider = Color(0x1FFFFFFF)
    val darkContent = Color(0xFF1C1B1F)
}
