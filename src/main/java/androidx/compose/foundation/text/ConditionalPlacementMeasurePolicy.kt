/*
 * Measure policy that sizes itself to the maximum width and height of the incoming constraints
 * and, only while the supplied condition returns true at placement time, measures every child with
 * those constraints and places each at the top-left corner.
 */
package androidx.compose.foundation.text

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class ConditionalPlacementMeasurePolicy(val condition: () -> Boolean) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val width = constraints.maxWidth

        val height = constraints.maxHeight

        // Size is fixed before the condition is read, so a false condition leaves the full area
        // taken but empty.
        return layout(width, height) {
            // Children are only placed while the condition holds.
            if (condition()) {
                measurables.forEach {
                    it.measure(constraints).place(0, 0)
                }
            }
        }
    }
}
