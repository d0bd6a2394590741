/*
 * Builds the arrow-back vector icon on first access and caches it in a private field, so later
 * reads return the same ImageVector.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object ArrowBackIcons {

    /**
     * Null until ArrowBack is first read; nothing here resets it.
     */
    private var _arrowBack: ImageVector? = null

    /** Lazily built and cached arrow-back vector icon. */
    val ArrowBack: ImageVector
        get() {
            _arrowBack?.let { return it }
            // The 24-unit viewport matches the 24dp size, so one path unit equals one dp, and
            // autoMirror flips the arrow in right-to-left layouts.
            val vector = ImageVector.Builder(
                name = "AutoMirrored.Filled.ArrowBack",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = true,
            ).apply {
                path(fill = SolidColor(Color.Black)) {
                    // The path runs left along the shaft's top edge to (7.83,11), up the upper
                    // chevron edge to (12,4) and down to the tip at (4,12). It then goes to
                    // (12,20), back to (7.83,13), and closes along a shaft 2 units thick.
                    moveTo(20f, 11f)
                    horizontalLineTo(7.83f)
                    lineToRelative(5.59f, -5.59f)
                    lineTo(12f, 4f)
                    lineToRelative(-8f, 8f)
                    lineToRelative(8f, 8f)
                    lineToRelative(1.41f, -1.41f)
                    lineTo(7.83f, 13f)
                    horizontalLineTo(20f)
                    verticalLineToRelative(-2f)
                    close()
                }
            }.build()
            _arrowBack = vector
            return vector
        }
}
