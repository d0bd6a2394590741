package app.dispatch3

import android.content.res.Resources
import android.util.TypedValue

/** Sizes in pixels of the screen's own display. */
object DimensionUtils {
    /** The value in the given TypedValue unit (1 is dp) as pixels. */
    @JvmStatic
    fun toPixels(value: Float, unit: Int): Float =
        TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics)
}
