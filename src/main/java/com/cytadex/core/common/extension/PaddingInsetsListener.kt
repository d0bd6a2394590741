/*
 * Window-insets listener that pads a view by its saved base padding plus the system bar and
 * keyboard insets, leaving the top inset to an app bar that applies insets itself.
 */
package com.cytadex.core.common.extension

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class PaddingInsetsListener(
    private val skipAppBarCheck: Boolean,
    private val view: View,
    private val paddingLeft: Int,
    private val paddingTop: Int,
    private val paddingRight: Int,
    private val paddingBottom: Int
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        val hasAppBar = skipAppBarCheck || view.findAppBarLayout()?.fitsSystemWindows == true
        v.setPadding(
            paddingLeft + insets.left,
            paddingTop + if (hasAppBar) 0 else insets.top,
            paddingRight + insets.right,
            paddingBottom + insets.bottom
        )
        // Insets reach descendants only when an app bar is present; otherwise they are consumed so
        // that children do not pad again.
        return if (hasAppBar) windowInsets else WindowInsetsCompat.CONSUMED
    }
}
