/*
 * Holds shared list item defaults: a 56 minimum height, 12 gaps beside leading and trailing
 * content, and a color.
 */
package app.compose.widgets

import androidx.compose.ui.graphics.b0_2
import spacing.PaddingSpec

object ListItemDefaults {
    val defaultSizes = ListItemSizes(
        minHeight = 56.0f,
        padding = PaddingSpec(16.0f, 12.0f, 16.0f, 12.0f),
        contentSpacing = 2.0f,
        leadingContentEndPadding = 12.0f,
        trailingContentStartPadding = 12.0f
    )
    val defaultColor = b0_2.f
}
