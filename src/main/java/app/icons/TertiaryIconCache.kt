/*
 * Holds a single mutable ImageVector slot that stays null until a caller assigns one.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object TertiaryIconCache {
    var icon: ImageVector? = null
}
