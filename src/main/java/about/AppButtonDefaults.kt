/*
 * Gathers the default button measurements as plain Float values, turned into dp where they are
 * used, and builds AppButtonParams from them. createParams fills every argument that is left out
 * with these defaults, which gives a shape rounded by cornerRadius (6 dp) and no border or icon
 * style.
 */
package about

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

object AppButtonDefaults {
    val contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 4.dp)
    const val horizontalPadding: Float = 16f
    const val iconSize: Float = 24f
    const val iconSpacing: Float = iconSize
    const val minWidth: Float = 88f
    const val minHeight: Float  = 44f
    const val cornerRadius: Float  = 6f
    const val smallMinHeight: Float = 36f
    const val spacing: Float = 8f

    const val borderWidth = 1f

    /**
     * The default iconSpacing here is spacing (8), not the iconSpacing constant (24); a caller
     * that wants 24 must pass it explicitly.
     */
    fun createParams(
        shape: Shape = RoundedCornerShape(cornerRadius.dp),
        border: BorderStroke? = null,
        contentPadding: PaddingValues = this.contentPadding,
        minWidth: Float = this.minWidth,
        minHeight: Float = this.minHeight,
        iconSize: Float = this.iconSize,
        iconSpacing: Float = this.spacing,
        icon: TextStyle? = null
    ): AppButtonParams = AppButtonParams(
        shape = shape,
        border = border,
        contentPadding = contentPadding,
        minWidth = minWidth,
        minHeight = minHeight,
        iconSize = iconSize,
        iconSpacing = iconSpacing,
        icon = icon,
    )
}
