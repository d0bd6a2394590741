/*
 * TopBarIconAction's default sizes and colour. The colour is the same b0_2.f that TopBarAction
 * defaults to.
 */
package app.compose.widgets

import androidx.compose.ui.graphics.b0_2
import spacing.PaddingSpec

object StyleDefaults {

    val style = ListItemSizes(
            48.0f,
            PaddingSpec(16.0f, 4.0f, 16.0f, 0.0f),
            2.0f,
            12.0f,
            12.0f
    )

    val color = b0_2.f
}
