/*
 * Composes one lazy list row. It reads the itinerary at the given index and checks whether that
 * index equals the selected-index state. It then passes both, with a cached click callback, to
 * ItineraryNoGroupingItem and adds a Divider. When composer.p returns false it calls composer.E()
 * instead.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.compose.runtime.k1_2
import app.ui.tags.Divider
import s1.o1_2

/** Lazy list item that shows one itinerary followed by a divider; clicking it updates [selectedIndex]. */
class LazyItemContentLambda(
    @JvmField val itineraries: List<*>,
    @JvmField val selectedIndex: k1_2<Int?>
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?): Any? {
        val items = obj as androidx.compose.foundation.lazy.d_2?
        val index = (obj2 as Number).toInt()
        val composer = obj3 as androidx.compose.runtime.l_2
        val changed = (obj4 as Number).toInt()
        // When the bits in 6 are unset, dirty takes 4 or 2 from composer.L(items). When the bits
        // in 0x30 are unset, it takes 32 or 16 from composer.d(index).
        var dirty = if ((changed and 6) == 0) (if (composer.L(items)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        if (composer.p(dirty and 1, (dirty and 0x93) != 146)) {
            val itinerary = itineraries[index] as NoGroupingItinerary
            composer.M(1546986406)
            val state = selectedIndex
            val value = state.value
            val selected = value != null && index == value
            val invalid = composer.L(state) or composer.b(selected) or
                !((((dirty and 0x70) xor 0x30) <= 32 || !composer.d(index)) && (dirty and 0x30) != 32)
            // A new setter is built and passed to composer.q when the state, the selected flag or
            // the index check is true, or when composer.x() returned the l_2.a_2.a marker.
            // Otherwise the earlier callback is reused.
            var onClick = composer.x()
            if (invalid || onClick === androidx.compose.runtime.l_2.a_2.a) {
                onClick = ItineraryNoGroupingSelectedIndexSetter(selected, index, state)
                composer.q(onClick)
            }
            ItineraryNoGroupingItem(
                itinerary,
                selected,
                onClick as Function0<Unit>,
                o1_2.c(androidx.compose.ui.h_2.a_2.a, 1.0f),
                composer,
                3072
            )
            Divider(null, 0.0f, 0L, composer, 0, 7)
            composer.G()
        } else {
            composer.E()
        }
        return Unit
    }
}
