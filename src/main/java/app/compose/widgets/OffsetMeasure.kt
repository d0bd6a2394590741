/*
 * Measures `measurable` once with two maximums taken from constraints.a and enlarged by scaled
 * offsets. It then builds its result with l0_2.f1, with start + end subtracted back out of
 * placeable.b.
 */
package app.compose.widgets

import androidx.compose.foundation.text.l2_2
import androidx.compose.runtime.snapshots.p_2
import androidx.compose.ui.layout.i0_2
import androidx.compose.ui.layout.l0_2
import n3.b_2

class OffsetMeasure(val start: Float, val end: Float, section: SectionBase, val top: Float) :
        Function3<l0_2, i0_2, b_2, Any> {

    override fun invoke(
        measureScope: l0_2,
        measurable: i0_2,
        constraints: b_2,
    ): Any {
        // Measures with the maximums widened by the offsets, then reports a height reduced by start + end.
        val horizontalPadding = measureScope.s0(start + end)
        // An Int.MAX_VALUE maximum is passed on untouched, so an unbounded value is never added
        // to. Otherwise a negative sum clamps to 0: a maximum of 10 plus a scaled top of -24 gives
        // 0.
        val verticalMax = if (b_2.h(constraints.a) != Int.MAX_VALUE) {
            (b_2.h(constraints.a) + measureScope.s0(top)).let { if (it < 0) 0 else it }
        } else {
            b_2.h(constraints.a)
        }
        val horizontalMax = if (b_2.g(constraints.a) != Int.MAX_VALUE) {
            (b_2.g(constraints.a) + horizontalPadding).let { if (it < 0) 0 else it }
        } else {
            b_2.g(constraints.a)
        }
        val placeable = measurable.X(
                b_2.a(
                        constraints.a,
                        0,
                        verticalMax,
                        0,
                        horizontalMax,
                        5
                )
        )
        // If placeable.b is 100 and horizontalPadding is 40, then 60 is passed on together with
        // p_2. At 30 the difference is -10, so 0 and l2_2 are used instead.
        val startOffset = placeable.b - horizontalPadding
        return if (startOffset > 0) {
            l0_2.f1(
                    measureScope,
                    placeable.a,
                    startOffset,
                    p_2(placeable, horizontalPadding)
            )
        } else {
            l0_2.f1(measureScope, placeable.a, 0, l2_2(placeable, 1))
        }
    }
}
