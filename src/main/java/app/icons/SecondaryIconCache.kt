/*
 * Holds a single mutable ImageVector slot that stays null until a caller assigns one.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object SecondaryIconCache {
    var icon: ImageVector? = null
}
