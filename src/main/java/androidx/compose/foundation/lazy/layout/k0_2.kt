/*
 * Zero-argument function that reads or writes one state holder, with the action chosen by id. Case
 * 0 invokes the stored function and casts its result to e0_2; case 1 returns the stored q_2,
 * passing a message to r1.d_2.d when it is null; every other id resets the state to m2_2(0) and
 * returns Unit.
 */
package androidx.compose.foundation.lazy.layout

import androidx.compose.material3.m2_2

internal class k0_2(
    private val state: androidx.compose.runtime.k1_2<Any?>,
    private val id: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (id) {
            0 -> return (state.value as Function0<*>).invoke() as e0_2
            1 -> {
                val value = state.value as androidx.compose.ui.layout.q_2?
                if (value == null) {
                    r1.d_2.d("Required value was null.")
                }
                return value
            }
            else -> {
                // The cast only checks the current value's type; a value of any other type throws
                // before the reset happens.
                state.value as m2_2
                // the anchor type is fixed, so this check always passes
                val anchorType = "PrimaryNotEditable"
                if (anchorType == "PrimaryNotEditable" ||
                    anchorType == "PrimaryEditable" ||
                    anchorType == "SecondaryEditable"
                ) {
                    state.value = m2_2(0)
                }
                return Unit
            }
        }
    }
}
