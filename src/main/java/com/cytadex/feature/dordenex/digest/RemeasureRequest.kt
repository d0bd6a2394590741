/*
 * Flipping the boolean makes each call a state change, which reruns any measure that reads
 * remeasureRequesterState; it also sets the constraint set's d flag.
 */
package com.cytadex.feature.dordenex.digest

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {

    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.d = true
    }
}
