/*
 * Resolves a v_2 owner for the current composition by trying three sources in turn: the
 * composition local a, then the tags of the view and its ancestors, then the context wrapper
 * chain. Each path brackets its work in a matching composer group.
 */
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.runtime.z_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import e.v_2
import e.w_2

object l_2 {
    @JvmField
    val a = z_2.c(a9.a_2(2))

    /**
     * Finds the closest back-pressed dispatcher owner: the composition local first, then the view tree,
     * then the current context chain.
     */
    @JvmStatic
    fun a(composer: androidx.compose.runtime.l_2?): v_2? {
        // composer must be non-null despite its type, or !! throws.
        var owner = composer!!.N(a) as v_2?
        if (owner == null) {
            // Each M must be closed by G before the next branch or a return, keeping groups
            // balanced.
            composer.M(1208426157)
            var view: View? = composer.N(AndroidCompositionLocals_androidKt.f) as View
            while (view != null) {
                owner = view.getTag(w_2.view_tree_on_back_pressed_dispatcher_owner) as? v_2
                if (owner != null) break
                // Moves up to whatever y4.b_2.a returns; a non-View or null ends the search.
                view = y4.b_2.a(view) as? View
            }
            composer.G()
        } else {
            composer.M(1208423708)
            composer.G()
        }
        if (owner == null) {
            composer.M(1208428160)
            var context = composer.N(AndroidCompositionLocals_androidKt.b) as Context?
            var found: v_2? = null
            // Only reached when no owner was found; null is returned if no wrapper in the chain is
            // a v_2.
            while (context is ContextWrapper) {
                if (context is v_2) {
                    found = context
                    break
                }
                context = context.baseContext
            }
            composer.G()
            return found
        }
        composer.M(1208423789)
        composer.G()
        return owner
    }
}
