/*
 * Writes a user choice into a shared MutableState. Case 0 stores a Boolean as is. Any other case
 * toggles the stored value between a MetroAreaCountry's countryId and null.
 */
package com.cytadex.feature.settings.metro

import androidx.compose.runtime.MutableState
import com.cytadex.data.gtfs.metroareas.MetroAreaCountry

class MetroAreaToggleHandler(
    val state: MutableState<Any?>,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (caseIndex) {
            0 -> {
                // A non-Boolean argument throws ClassCastException before the state is written.
                state.value = o as Boolean
            }
            else -> {
                val metroAreaCountry: MetroAreaCountry = o as MetroAreaCountry
                val countryId: String = metroAreaCountry.countryId
                // Selecting the already selected country clears the selection
                state.value =
                    if (countryId != state.value) {
                        (metroAreaCountry.countryId)
                    } else {
                        // The comparison uses equals on the String against the stored Any?. A null
                        // or different value stores the new id. For example, state "A" with
                        // countryId "A" resets to null.
                        null
                    }
            }
        }
    }
}
