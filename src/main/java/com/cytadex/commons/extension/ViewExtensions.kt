package com.cytadex.commons.extension

import android.view.View
import androidx.annotation.IdRes

/** View lookups. */
object ViewExtensions {

    /** The view with the id inside root. */
    @JvmStatic
    fun <T : View> findView(@IdRes id: Int, root: View): T = root.requireViewById(id)
}
