package com.cytadex.commons.utils

import android.graphics.drawable.Drawable
import android.widget.TextView

/** Helpers for a text view's compound drawables. */
object TextViewUtils {

    /** Shows [drawable] at the start of the text, at its own size. */
    @JvmStatic
    fun applyDrawable(textView: TextView, drawable: Drawable?) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }
}
