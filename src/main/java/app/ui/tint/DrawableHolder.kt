/*
 * Holds one optional Drawable icon, null until assigned.
 */
package app.ui.tint

import android.graphics.drawable.Drawable

internal class DrawableHolder {
    var icon: Drawable? = null
}
