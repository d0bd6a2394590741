/*
 * Ignores both context and data and resolves every input to null.
 */
package ui.properties

import android.content.Context

/**
 * Always resolves to null.
 */
data object NullDataProperty : ResolvableProperty<Any?, String?> {

    override fun resolve(context: Context, data: Any?): String? {
        return null
    }
}
