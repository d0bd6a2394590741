package ui.properties

import android.content.Context

/**
 * Data Property that can be resolved for specific input.
 */
fun interface ResolvableProperty<in O, out T> {

    /**
     * Resolves the value; by default the same as [resolve].
     */
    fun resolveChecked(context: Context, data: O): T = resolve(context, data)

    /**
     * The only abstract member, so a lambda can implement this interface.
     */
    fun resolve(context: Context, data: O): T
}
