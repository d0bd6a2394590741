package com.cytadex.commons.utils

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources

/** Helpers for a text view's compound drawables. */
object TextViewUtils {

    /** Shows [drawable] at the start of the text, at its own size. */
    @JvmStatic
    fun applyDrawable(textView: TextView, drawable: Drawable?) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }
}

/** Shows [drawable] at the start of the text, as [TextViewUtils.applyDrawable]; null clears it. */
fun TextView.setTextDrawable(drawable: Drawable?) {
    TextViewUtils.applyDrawable(this, drawable)
}

/** Shows the drawable resource [drawableRes] at the start of the text; 0 clears it. */
fun TextView.setTextDrawableRes(drawableRes: Int) {
    setTextDrawable(if (drawableRes == 0) null else AppCompatResources.getDrawable(context, drawableRes))
}
