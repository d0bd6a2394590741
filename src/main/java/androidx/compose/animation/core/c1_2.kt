/*
 * Callback taking a Long time that builds a g_2 from captured values, passes it to h1_2.e, then
 * publishes it.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

class c1_2(
    @JvmField val a: Ref.ObjectRef<Any?>,
    @JvmField val b: Any?,
    @JvmField val c: e_2,
    @JvmField val d: o_2,
    @JvmField val e: j_2,
    @JvmField val f: Float,
    @JvmField val g: (Any) -> Unit
) : Function1<Long, Unit> {
    override operator fun invoke(time: Long) {
        val animation = g_2(
            b,
            c.e(),
            d,
            time,
            c.g(),
            time,
            f1_2(e, 0)
        )
        h1_2.e(animation, time, f, c, e, g)
        // Stored last, so the shared reference receives the animation after h1_2.e has run.
        a.element = animation
    }
}
