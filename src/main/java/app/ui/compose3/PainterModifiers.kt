package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection

/**
 * Returns a modifier that draws [painter] at the top end of the content.
 */
@Composable
fun drawPainterAtTopEnd(painter: Painter): Modifier {
    val plateColor = Color.Unspecified
    // Unspecified means no filter; any other color would tint the painter through SrcIn, which
    // keeps the painter's alpha.
    val plateShadow: ColorFilter? = remember(plateColor) {
        if (plateColor == Color.Unspecified) null
        else BlendModeColorFilter(plateColor, BlendMode.SrcIn)
    }
    // Keyed on painter and filter, so the draw object is rebuilt only when one of them changes.
    // The content is drawn first, then the painter at its intrinsic size in the top-end corner.
    return Modifier.drawWithContent {
        drawContent()
        val painterSize = painter.intrinsicSize
        translate(left = if (layoutDirection == LayoutDirection.Ltr) size.width - painterSize.width else 0f) {
            with(painter) { draw(painterSize, colorFilter = plateShadow) }
        }
    }
}
