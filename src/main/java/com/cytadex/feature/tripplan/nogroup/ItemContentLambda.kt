package com.cytadex.feature.tripplan.nogroup

/**
 * Shared lambda body selected by [kind]: kind 0 returns the pager item for the index it is
 * invoked with, any other kind passes [first] and [second] to the scope it is invoked with.
 */
class ItemContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Kind picks the branch on every call; the same class serves both the pager item and the title
     * scope.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (obj as Number).toInt()
                // The pager item gets the index and the list element at it; an index past the list
                // end throws.
                return (first as androidx.compose.foundation.pager.b_2).invoke(index, (second as List<*>)[index])
            }
            else -> {
                // Title and subtitle may be null; both are passed on unchanged.
                val title = first as String?
                val subtitle = second as String?
                val scope = obj as df0.a0_2.a_2.a_3
                scope.a(title, df0.s_2.a)
                scope.b(subtitle, df0.s_2.b, df0.s_2.c)
                return Unit
            }
        }
    }
}
