package app.ui.tags

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Default contentPadding for AlertDialog; a caller passing its own padding skips this entirely.
 */
internal object ContentPaddingDefaults {
    // Symmetric 16dp horizontal padding, specific top/bottom
    // Horizontal=16, Top=40 (16 + 24), Bottom=14
    val contentPadding = PaddingValues(
        start = 16.dp,
        top = 16.dp + 24.dp,
        end = 16.dp,
        bottom = 16.dp - 2.dp
    )
}
