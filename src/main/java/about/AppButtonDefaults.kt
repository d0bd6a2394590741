package about

import app.ui.compose2.z_2
import s1.d1_2
import s1.f1_2

/**
 * Shared button defaults; all sizes are plain floats.
 */
object AppButtonDefaults {
    /**
     * Same argument order as compactPadding, which uses 8 where this uses 16.
     */
    val contentPadding = f1_2(16f, 4f, 16f, 4f)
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
     * iconSpacing defaults to spacing (8), not the iconSpacing constant (24).
     */
    fun createParams(
        shape: v1.g_2 = v1.h_2.a,
        border: n3.g_2? = null,
        contentPadding: d1_2 = this.contentPadding,
        minWidth: Float = this.minWidth,
        minHeight: Float = this.minHeight,
        iconSize: Float = this.iconSize,
        iconSpacing: Float = this.spacing,
        icon: z_2? = null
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
