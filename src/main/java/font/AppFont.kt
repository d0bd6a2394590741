package font

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's font families: the original family of the typography and the one it falls back to.
 */
object AppFont {
    val original: FontFamily = FontFamily.Default
    val fallback: FontFamily = FontFamily.SansSerif
}
