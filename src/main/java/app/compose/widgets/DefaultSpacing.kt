/*
 * TopBarTitle's default row sizes, with padding (16, 12, 16, 8).
 */
package app.compose.widgets

import spacing.PaddingSpec

object DefaultSpacing {

    val style = ListItemSizes(
            48.0f,
            PaddingSpec(16.0f, 12.0f, 16.0f, 8.0f),
            2.0f,
            12.0f,
            12.0f
    )
}
