package app.theme

import components.ButtonParams

/**
 * There is no equals override, so instances compare by identity. CytadexThemeSpec equality inherits
 * that through this field.
 */
class CytadexShapes {

    var extraSmallShape: ButtonParams? = null
    var smallShape: ButtonParams? = null
    var mediumShape: ButtonParams? = null
    var largeShape: ButtonParams? = null
    var extraLargeShape: ButtonParams? = null
}
