package com.cytadex.feature.tripplan.nogroup

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.i0_2
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.layout.k0_2
import androidx.compose.ui.layout.l0_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.y_2

/** Measure policy of the line leg's constraint layout. */
class ItineraryNoGroupingLineLegMeasurePolicy(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val measurer: y_2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val contentTracker: MutableState<Unit>,
) : j0_2 {
    override fun b(
        measureScope: l0_2,
        measurables: List<i0_2>,
        constraints: Long,
    ): k0_2 {
        val layoutDirection = measureScope.layoutDirection

        // The measurer fills this map while measuring, and the placement block reads it back, so
        // both calls must receive the same map.
        val placeables = mutableMapOf<Any, Placeable>()

        // Looks unused but needed to force layout again when the content updates
        @Suppress("UnusedExpression")
        remeasureRequesterState.value

        // Measurement happens after the remeasure flag is read. For example, a packed result of
        // (100 shl 32) or 50 gives a layout 100 wide and 50 high.
        val size = measurer.f(constraints, layoutDirection, constraintSet, measurables, placeables)

        // Recomposition trigger anchor
        contentTracker.value

        // The measured size packs the width in the high and the height in the low 32 bits
        return measureScope.f1((size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt()) {
            // Placement runs after measurement has finished and reuses the placeables stored in
            // the map above.
            measurer.e(this, measurables, placeables)
        }
    }
}
