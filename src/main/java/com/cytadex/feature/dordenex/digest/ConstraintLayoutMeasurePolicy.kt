/*
 * Measures and places a constraint layout's children through the captured measurer, and returns a
 * layout sized from the packed result. Reading both boolean states inside measure ties this pass
 * to them, so flipping either one runs the pass again.
 */
package com.cytadex.feature.dordenex.digest

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.y_2

class ConstraintLayoutMeasurePolicy(
    val remeasureRequesterState: MutableState<Boolean>,
    val measurer: y_2,
    val constraintSet: ConstraintSetForInlineDsl,
    val placedState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A new map is made for each pass and shared between the measure call and the placement
        // block below.
        val placeables = mutableMapOf<Measurable, Placeable>()
        remeasureRequesterState.value
        val size = measurer.f(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables
        )

        // The measured size is packed: width in the high 32 bits, height in the low 32 bits.
        val width = (size shr 32).toInt()
        // For example, a packed value of (300 shl 32) or 120 gives width 300 and height 120.
        val height = (size and 0xFFFFFFFF).toInt()

        placedState.value

        return layout(width, height) {
            measurer.e(this, measurables, placeables)
        }
    }
}
