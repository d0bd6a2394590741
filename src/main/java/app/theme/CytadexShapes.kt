package app.theme

import androidx.compose.foundation.shape.CornerBasedShape

/**
 * There is no equals override, so instances compare by identity. CytadexThemeSpec equality inherits
 * that through this field.
 */
class CytadexShapes {

    var extraSmallShape: CornerBasedShape? = null
    var smallShape: CornerBasedShape? = null
    var mediumShape: CornerBasedShape? = null
    var largeShape: CornerBasedShape? = null
    var extraLargeShape: CornerBasedShape? = null
}
