/*
 * Holds one mutable image slot, null until some caller assigns it.
 */
package icon.cache

import androidx.compose.ui.graphics.vector.ImageVector

internal object CachedIconSlotF {
  var cachedIcon: ImageVector? = null
}
