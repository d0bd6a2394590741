/*
 * Dispose handle that removes the handler from the dispatcher it was added to.
 */
package androidx.activity.compose

import androidx.compose.runtime.l0_2
import app.backnav.BackDispatcher

class s_2(
    @JvmField val a: BackDispatcher,
    @JvmField val b: ComposePredictiveBackHandler,
) : l0_2 {
    override fun dispose() {
        a.removeCallback(b)
    }
}
