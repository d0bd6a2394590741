/*
 * Holds the shared 16dp edge spacing and a card padding built from it whose bottom is 2dp less,
 * 14dp.
 */
package app.ui.tags

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object SpacingDefaults {
    val edgeSpacing = 16.dp
    val cardPadding = PaddingValues(
        start = edgeSpacing,
        top = edgeSpacing,
        end = edgeSpacing,
        bottom = edgeSpacing - 2.dp
    )
}
