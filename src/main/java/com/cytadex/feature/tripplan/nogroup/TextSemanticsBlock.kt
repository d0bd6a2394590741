/*
 * Single-argument function whose body depends on kind: kind 0 treats the receiver as a
 * SemanticsPropertyReceiver and passes it label, and every other kind casts it to a second
 * receiver type and makes one to three calls with label.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Shared lambda body; [kind] selects which block runs against [label]. */
class TextSemanticsBlock(val label: String, val kind: Int): (Any) -> Unit {
    override fun invoke(receiver: Any) {
        // Any kind outside 0 to 3 runs the else branch, and a receiver that is not the type the
        // chosen branch expects throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                val semantics = receiver as SemanticsPropertyReceiver
                androidx.compose.ui.semantics.z_2.e(semantics, label)
            }
            1 -> {
                val s = receiver as df0.a0_2.a_2.a_3
                s.a(label, arrayOf<df0.e_2>(df0.s_2.b))
            }
            2 -> {
                val s = receiver as df0.a0_2.a_2.a_3
                s.a(label, arrayOf<df0.e_2>(df0.s_2.b))
                s.a(label, arrayOf<df0.e_2>(df0.s_2.b))
                s.b(label, df0.s_2.a)
            }
            3 -> {
                val s = receiver as df0.a0_2.a_2.a_3
                s.b(label, arrayOf<df0.e_2>(df0.s_2.b, df0.s_2.c))
            }
            else -> {
                val s = receiver as df0.a0_2.a_2.a_3
                s.a(label, arrayOf<df0.e_2>(df0.s_2.b))
                s.b(label, arrayOf<df0.e_2>(df0.s_2.b))
            }
        }
    }
}
