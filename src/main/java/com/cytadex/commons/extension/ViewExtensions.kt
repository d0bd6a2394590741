package com.cytadex.commons.extension

import android.view.View
import androidx.annotation.IdRes

/** View lookups. */
object ViewExtensions {

    /** The view with the id inside root. */
    @JvmStatic
    fun <T : View> findView(@IdRes id: Int, root: View): T = root.requireViewById(id)
}

/** The view with the id inside root. */
fun <T : View> findView(@IdRes id: Int, root: View): T = ViewExtensions.findView(id, root)
