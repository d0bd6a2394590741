/*
 * Builds a 24 dp black drop-down triangle as a vector image on the first read of arrowDropDown,
 * then returns the same cached instance on later reads.
 */
package icon.cache

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

internal object ArrowDropDownIcon {
  private var arrowDropDownCache: ImageVector? = null

  val arrowDropDown: ImageVector
    get() {
      var slot = arrowDropDownCache
      if (slot != null) return slot
      slot = ImageVector.Builder(
        name = "Filled.ArrowDropDown",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
      ).path(
        fill = SolidColor(Color.Black),
      ) {
        // From (7,10) the path goes to (12,15), then to (17,10), and closes back, giving a
        // triangle pointing down.
        moveTo(7.0f, 10.0f)
        lineToRelative(5.0f, 5.0f)
        lineToRelative(5.0f, -5.0f)
        close()
      }.build().also { arrowDropDownCache = it }
      return slot
    }
}
