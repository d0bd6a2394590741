/*
 * Calling a() passes false to the handler's f; the scope argument is not stored.
 */
package androidx.activity.compose

import androidx.lifecycle.compose.f_2
import androidx.lifecycle.compose.g_2

class r_2(
    @Suppress("UNUSED_PARAMETER") scope: f_2,
    @JvmField val a: ComposePredictiveBackHandler,
) : g_2 {
    override fun a() {
        a.f(false)
    }
}
