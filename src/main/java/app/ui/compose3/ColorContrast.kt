package app.ui.compose3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorModel
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import kotlin.math.max
import kotlin.math.min

/**
 * Computes the contrast ratio between [foreground] and [background]. A translucent foreground is
 * composited over the background first; colors outside the RGB model are converted to sRGB.
 */
fun contrastRatio(foreground: Color, background: Color): Double {
    // Compositing first makes alpha count: 50% white over black is measured as a mid grey, not as
    // white.
    val fg = if (foreground.alpha < 1.0f) {
        foreground.compositeOver(background)
    } else foreground
    // luminance() requires the RGB color model, so non-RGB colors are converted to sRGB first.
    val bgProfile = if (background.colorSpace.model != ColorModel.Rgb) {
        background.convert(ColorSpaces.Srgb)
    } else background
    val fgProfile = if (fg.colorSpace.model != ColorModel.Rgb) {
        fg.convert(ColorSpaces.Srgb)
    } else fg

    val luminanceBg = bgProfile.luminance()
    val luminanceFg = fgProfile.luminance()
    val higher = max(luminanceBg, luminanceFg)
    val lower = min(luminanceBg, luminanceFg)
    // Argument order does not matter. Black against white gives (1 + 0.05) / (0 + 0.05) = 21, and
    // two identical colors give 1.
    return (higher + 0.05) / (lower + 0.05)
}
