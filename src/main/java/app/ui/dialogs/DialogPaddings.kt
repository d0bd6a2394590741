package app.ui.dialogs

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Padding values used by the dialog and its sections.
 */
object DialogPaddings {
    /** Default padding for most dialog sections: 24.dp horizontal, 0.dp vertical */
    val sectionPadding = PaddingValues(horizontal = 24.dp, vertical = 0.dp)
    
    /** Default dialog padding: 24.dp on start, top and end, 22.dp at the bottom */
    val dialogPadding = PaddingValues(
        start = 24.dp,
        top = 24.dp,
        end = 24.dp,
        bottom = 22.dp
    )
    
    /** 22.dp at the bottom only */
    val bottomPadding = PaddingValues(
        bottom = 22.dp
    )
}
