/*
 * Stores an optional tint, notifies an optional listener on each change, and resolves the tint
 * color for a view's state.
 */
package app.ui.tint

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

internal class TintHolder(context: Context, val onTintChanged: ((ColorStateList?) -> Unit)?) {
    private var tint: ColorStateList? = null

    fun resolveTintColor(view: View): Int {
        // For unmatched states it falls back to the tint's default color, and it returns 0 when no
        // tint is set.
        return tint?.getColorForState(view.drawableState, tint?.defaultColor ?: 0)
            ?: 0
    }

    fun setTint(tint: ColorStateList?) {
        this.tint = tint
        onTintChanged?.invoke(tint)
    }
}
