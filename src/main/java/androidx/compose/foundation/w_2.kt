/*
 * Supplies a three-argument function whose tag picks one of two composable bodies to run against a
 * captured receiver. Tag 0 reads the indication provided through w0_2.a and creates an interaction
 * source only when that indication is not an a1_2. It then passes both, together with the captured
 * function, to y_2.a and returns the resulting modifier. Any other tag emits the origin location
 * label of a history trip-plan item through the separator scope, driven by the change mask in p3.
 * On every path each M call is matched by one G call.
 */
package androidx.compose.foundation

import com.cytadex.feature.tripplan.TripPlanLocationsKt
import com.cytadex.feature.tripplan.history.collection.HistoryTripPlanItemUiState
import listitem.InsertSeparatorsScope
import listitem.LabeledListItemScope

class w_2(
    @JvmField val b: Any?,
    @JvmField val a: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (a) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val function = b as () -> Unit
                val composer = p2 as androidx.compose.runtime.l_2
                composer.M(-756081143)
                val ambientIndication = composer.N(w0_2.a) as u0_2
                val interactionSource: androidx.compose.foundation.interaction.k_2?
                if (ambientIndication is a1_2) {
                    composer.M(-1604682242)
                    composer.G()
                    interactionSource = null
                } else {
                    composer.M(-1604549624)
                    var remembered = composer.x()
                    // Only when x() returns exactly l_2.a_2.a is a new interaction source created
                    // and handed to q().
                    if (remembered === androidx.compose.runtime.l_2.a_2.a) {
                        remembered = androidx.compose.foundation.interaction.l_2()
                        composer.q(remembered)
                    }
                    interactionSource = remembered as androidx.compose.foundation.interaction.k_2
                    composer.G()
                }
                val modifier = y_2.a(
                    androidx.compose.ui.h_2.a_2.a,
                    interactionSource,
                    ambientIndication,
                    true,
                    null,
                    function
                )
                composer.G()
                return modifier
            }
            else -> {
                val s = b as HistoryTripPlanItemUiState
                val scope: LabeledListItemScope = p1 as InsertSeparatorsScope
                val composer = p2 as androidx.compose.runtime.l_2
                var changed = p3 as Int
                // Low bits of the change mask record whether the scope argument changed.
                if ((changed and 6) == 0) {
                    // Example: with changed = 0 and bit 8 clear, L(scope) is asked; true sets bit
                    // 4 and false sets bit 2.
                    val scopeChanged = if ((changed and 8) == 0) composer.L(scope) else composer.z(scope)
                    changed = changed or (if (scopeChanged) 4 else 2)
                }
                // With changed = 18, (18 and 0x13) equals 18, so the second argument to p is
                // false. The label is emitted only when p returns true; otherwise E() is called.
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val locationLabel = TripPlanLocationsKt.getLocationLabel(s.origin, composer)
                    // changed shl 15 and 0x70000 moves the bits worth 2, 4 and 8 up into the
                    // 0x70000 range; for example, changed = 4 gives 0x20000.
                    scope.Label(locationLabel, null, 0L, 0, null, composer, changed shl 15 and 0x70000, 30)
                } else {
                    composer.E()
                }
                return Unit
            }
        }
    }
}
