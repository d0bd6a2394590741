/*
 * Runs owner.e.d under the key "positioner" with owner.g and an aa.e_2 that captures an n_2 built
 * from both fields, then returns what that call left in a Ref as o2.e_2.
 */
package androidx.compose.foundation.text.contextmenu.internal

import kotlin.jvm.internal.Ref

class b_2(
    @JvmField val a: e_2,
    @JvmField val b: androidx.compose.foundation.text.contextmenu.provider.f_2
) : Function0<o2.e_2> {
    override fun invoke(): o2.e_2 {
        val owner = a
        val executorState = owner.g
        val deferredAction = androidx.activity.compose.n_2(1, owner, b)
        val result = Ref.ObjectRef<Any?>()
        owner.e.d("positioner", executorState, aa.e_2(1, result, deferredAction))
        // An empty Ref means nothing was stored during the call, which throws
        // UninitializedPropertyAccessException.
        val element = result.element
            ?: throw UninitializedPropertyAccessException("lateinit property result has not been initialized")
        return element as o2.e_2
    }
}
