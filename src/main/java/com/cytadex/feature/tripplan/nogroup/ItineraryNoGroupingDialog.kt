/*
 * Draws one row of a vertical stop list: a route line, a round stop marker and the stop name,
 * placed in a constraint layout. The row's position among stopsSize stops decides where the line
 * starts and ends and whether the marker gets an inner dot, so rows drawn one after another join
 * into one continuous line.
 */
package com.cytadex.feature.tripplan.nogroup

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

/**
 * stopIndex counts from zero; when stopsSize is 1 the only stop is both first and last, so its
 * line runs from the center to the center and has zero length.
 */
@Composable
fun ItineraryNoGroupingStopListItem(
    stopIndex: Int,
    stopsSize: Int,
    lineColor: Color,
    lineContrastColor: Color,
    stopName: String,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(modifier = modifier) {
        // Markers end at this guideline and names start at it, so markers line up across rows
        // whatever the length of the names.
        val iconGuideline = createGuidelineFromStart(52.dp)
        val (lineRef, iconRef, nameRef) = createRefs()
        val isFirst = stopIndex == 0
        val isLast = stopIndex == stopsSize - 1

        // The line starts at the icon on the first stop and ends at it on the last one.
        Canvas(
            modifier =
                Modifier.constrainAs(lineRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    centerHorizontallyTo(iconRef)
                    height = Dimension.fillToConstraints
                }
        ) {
            val startY = if (isFirst) center.y else 0f
            // In a row 60px tall the first stop draws from y 30 to 60, a middle stop from 0 to 60
            // and the last stop from 0 to 30.
            val endY = if (isLast) center.y else size.height
            drawLine(lineColor, Offset(center.x, startY), Offset(center.x, endY), strokeWidth = 4.dp.toPx())
        }

        Canvas(
            modifier =
                Modifier.size(StopIconSize).constrainAs(iconRef) {
                    centerVerticallyTo(nameRef)
                    end.linkTo(iconGuideline)
                }
        ) {
            drawCircle(color = lineColor)
            // The last stop keeps a solid marker; every other stop gets an inner dot whose radius
            // is half that of the outer circle.
            if (!isLast) {
                drawCircle(color = lineContrastColor, radius = size.minDimension / 4)
            }
        }

        Text(
            text = stopName,
            modifier =
                Modifier.constrainAs(nameRef) {
                    start.linkTo(iconGuideline)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
        )
    }
}
