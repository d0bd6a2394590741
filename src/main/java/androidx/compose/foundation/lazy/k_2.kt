/*
 * Implements a four-argument function chosen by kind. Kind 0 forwards a d_2 scope into a captured
 * composable lambda, and every other kind renders the title of the TripPlanDay at index p2 of a
 * captured list.
 */
package androidx.compose.foundation.lazy

import androidx.compose.material3.k9_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.l_2
import androidx.compose.ui.h_2
import com.cytadex.feature.tripplan.model.TripPlanDay
import lists.ItemList
import sizing.SizeModifiers
import textstyle.TextAlignValue

/**
 * Four-argument composable lambdas, selected by [kind].
 */
class k_2(val captured: Any?, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> { val b = captured as ComposableLambdaImpl
                val scope = p1 as d_2
                val l = p3 as l_2
                var changed = p4 as Int
                // Fill in the scope's change bits when the caller left them unknown
                if ((changed and 0x6) == 0) {
                    changed = changed or if (l.L(scope)) 0x4 else 0x2
                }
                // For example, changed 0x82 masks to 130, so l.p gets false as its second
                // argument, while 0x83 masks to 131 and gives true. Only bits 1 to 3, including
                // the scope bits set above, are passed on.
                if (l.p(changed and 1, (changed and 0x83) != 130)) {
                    b.invoke(scope, l, changed and 0xE)
                } else {
                    l.E()
                }
                Unit }
            else -> { val list = captured as ItemList<*>
                k9_2.b((list.get(p2 as Int) as TripPlanDay).title, SizeModifiers.fillWidth(h_2.a_2.a, 1.0f), 0L, 0L, 0L, TextAlignValue(0x3), 0L, 0, false, 0, 0, null, p3 as l_2, 0x30, 0, 0x3FBFC) }
        }
    }
}
