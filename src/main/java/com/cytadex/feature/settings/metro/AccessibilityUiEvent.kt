/*
 * Builds the content for one metro-area country group: it renders a MetroGroupItem and hands it a
 * toggle callback tied to the shared selectedCountryState. The callback is a
 * MetroAreaToggleHandler created with case index 1, so invoking it with a country writes that
 * country's id into the state, or clears it when the id is already stored.
 */
package com.cytadex.feature.settings.metro

import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l_2
import com.cytadex.data.gtfs.metroareas.MetroAreaCountry

class AccessibilityUiEvent(
    val metroArea: MetroAreaCountry,
    val selected: Boolean,
    val selectedCountryState: MutableState<Any?>,
) : Function3<d_2, Any?, Int, Unit> {
    override fun invoke(d: d_2, o1: Any?, o2: Int) {
        // The second argument is cast without a check, so anything other than an l_2 throws
        // ClassCastException.
        val composer: l_2 = o1 as l_2
        // The mask test passes false only when bit 16 of o2 is set and bit 1 is clear; for
        // example, o2 = 16 gives (16 and 0x11) == 16.
        if (composer.p(o2 and 1, (o2 and 0x11) != 16)) {
            val state: MutableState<Any?> = selectedCountryState
            val changed: Boolean = composer.L(state)
            var remembered: Any? = composer.x()
            // Recreate the toggle handler only when the state instance changed
            if (changed || remembered == l_2.a_2.a) {
                // Case index 1 selects the country-toggling branch rather than the Boolean branch,
                // which fits the MutableState<Any?> holding a country id.
                remembered = MetroAreaToggleHandler(state, 1)
                composer.q(remembered)
            }
            val function1: Function1<*, *> = remembered as Function1<*, *>
            MetroGroupItem(metroArea, selected, function1, null, composer, 0)
        } else {
            composer.E()
        }
    }
}
