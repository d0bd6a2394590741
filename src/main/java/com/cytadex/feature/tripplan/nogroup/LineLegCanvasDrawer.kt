/*
 * Draws one stop dot on a draw scope: a solid dot when highlighted, otherwise a filled ring with a
 * contrasting outline.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

class LineLegCanvasDrawer(
    val primaryColor: Color,
    val secondaryColor: Color,
    val highlighted: Boolean,
): (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {

        with(drawScope) {

            if (highlighted) {
                // With no center argument, drawCircle draws at the centre of the draw scope, and
                // the dp radius becomes pixels through the scope's density.
                drawCircle(
                    color = primaryColor,
                    radius = DotRadius.toPx(),
                    style = Fill
                )
            } else {
                // The fill goes first so the primaryColor stroke lands on top; since a stroke
                // straddles the radius, the reverse order would paint over its inner half.
                drawCircle(
                    color = secondaryColor,
                    radius = DotRadius.toPx(),
                    style = Fill
                )

                drawCircle(
                    color = primaryColor,
                    radius = DotRadius.toPx(),
                    style = Stroke(width = StrokeWidth.toPx())
                )
            }
        }
    }
}
