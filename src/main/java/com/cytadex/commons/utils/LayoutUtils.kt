package com.cytadex.commons.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

/**
 * Sets the text view's compound drawable on one edge, keeping the other edges' drawables. LEFT
 * and RIGHT are the start and end edges, so they follow the layout direction.
 */
fun setCompoundDrawable(textView: TextView, edge: UiUtils.Edge, drawable: Drawable?) {
    val drawables = textView.compoundDrawablesRelative
    when (edge) {
        UiUtils.Edge.LEFT -> drawables[0] = drawable
        UiUtils.Edge.TOP -> drawables[1] = drawable
        UiUtils.Edge.RIGHT -> drawables[2] = drawable
    }
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3])
}

/** Whether the context lays out right to left, as its configuration's layout direction says. */
fun Context.isRtl(): Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
