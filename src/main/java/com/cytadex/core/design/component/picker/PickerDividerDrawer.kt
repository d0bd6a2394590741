/*
 * Serves as a drawBehind lambda that draws two full-width horizontal lines, each 1dp thick. Their
 * positions come from strokeWidth read as dp: one line at strokeWidth and one at twice that.
 */
package com.cytadex.core.design.component.picker

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class PickerDividerDrawer(
    private val color: Color,
    private val strokeWidth: Float,
) : (DrawScope) -> Unit {

    override fun invoke(drawBehind: DrawScope) {
        with(drawBehind) {
            // This value sets where the lines sit, not how thick they are, so 50 gives lines at
            // 50dp and 100dp.
            val y = strokeWidth.dp.toPx()
            fun drawLine(y: Float) {
                drawLine(
                    color = color,
                    start = Offset(0f, y),
                    end = Offset(size.width, y),
                    strokeWidth = 1.dp.toPx()
                )
            }

            drawLine(y)
            drawLine(2 * y)
        }
    }
}
