/*
 * Draws one metro area row of a lazy list from the index it is given. The Pair at that index in
 * countryPairs supplies a MetroArea, and the row counts as selected when that area's id equals
 * selectedCountryCode. A MetroAreaSelectionHandler built from the selection flag, onSelect and
 * userMetroArea is stored through the composer and reused on later calls. A divider follows each
 * row.
 */
package com.cytadex.feature.settings.metro

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.h_2
import com.cytadex.data.gtfs.metroareas.MetroArea
import components.Dividers
import java.util.AbstractList
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function4
import spacing.Paddings

class MetroAreaLazyItem(
    val countryPairs: AbstractList<*>,
    val selectedCountryCode: String?,
    val onSelect: Function2<MetroArea, MetroArea, Unit>,
    val userMetroArea: MetroArea
) : Function4<Any?, Any?, Any?, Any?, Any> {

    override fun invoke(param1: Any?, param2: Any?, param3: Any?, param4: Any?): Any {
        val itemScope = param1 as d_2
        val index = (param2 as Number).toInt()
        val composer = param3 as l_2
        val changed = (param4 as Number).toInt()
        // Records which parameters changed since the last composition
        var flags: Int
        if ((changed and 6) == 0) {
            flags = (if (composer.L(itemScope)) 4 else 2) or changed
        } else {
            flags = changed
        }
        // With bits 0x30 of changed clear, composer.d(index) fills them the same way as the field
        // above: 32 when true, 16 when false.
        if ((changed and 0x30) == 0) {
            flags = flags or (if (composer.d(index)) 32 else 16)
        }
        // 0x93 is 147 and 146 is 128+16+2, so the second argument is false only when bits 2, 16
        // and 128 are set and bit 1 is clear; flags 146 gives false, 148 gives true.
        if (composer.p(flags and 1, (flags and 0x93) != 146)) {
            // Each entry of countryPairs must be a Pair whose second is a MetroArea, or the casts
            // throw ClassCastException; an index outside the list throws from the list.
            val item = countryPairs[index] as Pair<*, *>
            composer.M(1727628738)
            val selected = (item.second as MetroArea).id == selectedCountryCode
            val selectedChanged = composer.b(selected)
            val onSelect = this.onSelect
            // Kotlin's or on Booleans does not short-circuit, so composer.b and both composer.L
            // calls run every time, whatever the earlier results.
            val onSelectChanged = selectedChanged or composer.L(onSelect)
            val userMetroArea = this.userMetroArea
            val anyChanged = onSelectChanged or composer.L(userMetroArea)
            // Reuses the remembered handler unless one of its inputs changed
            var handler = composer.x()
            if (anyChanged || handler === l_2.a_2.a) {
                handler = MetroAreaSelectionHandler(selected, onSelect, userMetroArea)
                composer.q(handler)
            }
            MetroPairItem(item, selected, handler as Function1<*, *>, null, composer, 0)
            Dividers.divider(Paddings.padding(h_2.a_2.a, 16f, 0.0f, 2), 0.0f, 0L, composer, 6, 6)
            composer.G()
        } else {
            composer.E()
        }
        return Unit
    }
}
