/*
 * Attaches PaddingInsetsListener to a view, capturing its current padding as a fixed base so that
 * repeated insets passes add to the original values instead of stacking.
 */
package com.cytadex.core.common.extension

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout

fun View.applyPadding() {
    applyPaddingInsets()
}

fun View.applyPaddingInsets(skipAppBarCheck: Boolean = false) {
    val paddingTop = this.paddingTop
    val paddingLeft = this.paddingLeft
    val paddingRight = this.paddingRight
    val paddingBottom = this.paddingBottom

    ViewCompat.setOnApplyWindowInsetsListener(this, PaddingInsetsListener(
        skipAppBarCheck,
        this,
        paddingLeft,
        paddingTop,
        paddingRight,
        paddingBottom
    ))

    // Asks for a fresh insets dispatch, so the new listener runs even if insets were already
    // delivered.
    requestApplyInsets()
}

fun View.findAppBarLayout(depth: Int = 0): AppBarLayout? {
    // Only children and grandchildren are searched
    if (this !is ViewGroup || depth == 2) return null

    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is AppBarLayout) {
            return child
        }
        child.findAppBarLayout(depth + 1)?.let { return it }
    }
    return null
}
