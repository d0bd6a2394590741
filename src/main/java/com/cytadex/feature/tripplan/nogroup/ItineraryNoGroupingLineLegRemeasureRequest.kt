/*
 * Requests a new measurement of the line leg layout by flipping the state that the measure policy
 * reads, then setting the constraint set's d flag.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/** Manages layout remeasure requests for the line leg. */
class ItineraryNoGroupingLineLegRemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // Toggling, rather than setting true, changes the value on every call, so each request
        // invalidates the measurement.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.d = true
    }
}
