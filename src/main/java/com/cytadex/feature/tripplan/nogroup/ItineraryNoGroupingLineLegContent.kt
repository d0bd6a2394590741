package com.cytadex.feature.tripplan.nogroup

import analytics.AnalyticsEventListener
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.theme.LocalCytadexTypography
import app.theme.LocalCytadexColors
import com.cytadex.feature.dordenex.digest.ServiceAlertDigest
import com.cytadex.feature.tripplan.TripPlanPluralIds
import com.cytadex.ui.gtfs.line.TransitLineListItem

/**
 * Content of the line leg's constraint layout: the line, its service alerts, then the ride from the
 * origin stop to the destination stop along a track in the line's colour, with the times on the
 * left and a "stops" link between the two stops that opens the stop list.
 */
@Composable
internal fun ConstraintLayoutScope.LineLegContent(
    lineLeg: ItineraryNoGroupingLineLeg,
    lineColor: Color,
    lineContrastColor: Color,
    analyticsRecorder: AnalyticsEventListener,
    showDialogDelegate: MutableState<Boolean>,
) {
    val lineRef = createRef()
    val dordeNexRef = createRef()
    val lineTrackRef = createRef()
    val originCircleRef = createRef()
    val startTimeRef = createRef()
    val originStopRef = createRef()
    val originStopPlatformRef = createRef()
    val viewStopsRef = createRef()
    val destinationCircleRef = createRef()
    val endTimeRef = createRef()
    val destinationStopRef = createRef()
    val destinationStopPlatformRef = createRef()
    // The start time text is anchored to this guideline.
    val textStartGuideline = createGuidelineFromStart(66.dp)
    // Bottom barrier of the line item and of its service alerts
    val lineBottomBarrier = createBottomBarrier(lineRef, dordeNexRef)
    // End barrier of the start and end time texts
    val timeEndBarrier = createEndBarrier(startTimeRef, endTimeRef)

    TransitLineListItem(lineLeg.lineTemplateData, Modifier.constrainAs(lineRef, ItineraryNoGroupingCenterConstraint))

    // The line's service alerts, under the line; a leg without alerts draws none.
    lineLeg.dordeNexDigests?.let { digests ->
        ServiceAlertDigest(
            digests,
            Modifier.constrainAs(dordeNexRef) {
                width = Dimension.fillToConstraints
                top.linkTo(lineRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        )
    }

    // The track runs between the two times, centred on the origin circle's column.
    Canvas(
        Modifier.constrainAs(lineTrackRef) {
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
            top.linkTo(startTimeRef.top, margin = 8.dp)
            bottom.linkTo(endTimeRef.bottom, margin = 8.dp)
            start.linkTo(originCircleRef.start)
            end.linkTo(originCircleRef.end)
        }
    ) {
        drawLine(lineColor, Offset(center.x, 0f), Offset(center.x, size.height), StrokeWidth.toPx())
    }

    // The origin circle: a ring in the line's colour around the contrast colour, drawn over the
    // track.
    Canvas(
        Modifier.size(StopIndicatorSize).constrainAs(originCircleRef) {
            start.linkTo(parent.start)
            end.linkTo(startTimeRef.start)
            centerVerticallyTo(startTimeRef)
        }
    ) {
        drawCircle(lineContrastColor, DotRadius.toPx())
        drawCircle(lineColor, DotRadius.toPx(), style = Stroke(StrokeWidth.toPx()))
    }

    Text(
        lineLeg.startTimeFormat,
        Modifier.constrainAs(startTimeRef) {
            start.linkTo(textStartGuideline)
            baseline.linkTo(originStopRef.baseline)
        },
    )

    // The origin stop sits below the line and its alerts, after the times.
    Text(
        lineLeg.originStop,
        Modifier.constrainAs(originStopRef) {
            horizontalBias = 0f
            top.linkTo(lineBottomBarrier, margin = 4.dp)
            bottom.linkTo(originStopPlatformRef.top)
            start.linkTo(timeEndBarrier, margin = 8.dp)
            end.linkTo(parent.end)
        },
    )

    // A null platform still emits an empty text, so originStopPlatformRef stays placed for the
    // constraints that refer to it.
    Text(
        lineLeg.originStopPlatform ?: "",
        Modifier.constrainAs(originStopPlatformRef, LineLegStartConstraints(lineLeg, originStopRef, viewStopsRef)),
    )

    // lastStopIndex is both the quantity that picks the plural form and the format argument.
    val stopsCount = lineLeg.lastStopIndex
    Text(
        pluralStringResource(TripPlanPluralIds.stops_count, stopsCount, stopsCount),
        Modifier
            .heightIn(min = 30.dp)
            .wrapContentHeight()
            .clickable(onClick = ItineraryNoGroupingViewStopsClickAction(analyticsRecorder, showDialogDelegate))
            .constrainAs(viewStopsRef, ItineraryNoGroupingChainConstraint(originStopPlatformRef, destinationStopRef)),
        color = LocalCytadexColors.current.textLink,
        style = LocalCytadexTypography.current.footnoteStyle,
    )

    // The destination circle is filled with the line's colour.
    Canvas(
        Modifier.size(StopIndicatorSize).constrainAs(destinationCircleRef) {
            start.linkTo(parent.start)
            end.linkTo(endTimeRef.start)
            centerVerticallyTo(endTimeRef)
        }
    ) {
        drawCircle(lineColor, DotRadius.toPx())
    }

    Text(
        lineLeg.endTimeFormat,
        Modifier.constrainAs(endTimeRef) {
            start.linkTo(startTimeRef.start)
            baseline.linkTo(destinationStopRef.baseline)
        },
    )

    Text(
        lineLeg.destinationStop,
        Modifier.constrainAs(destinationStopRef) {
            horizontalBias = 0f
            top.linkTo(viewStopsRef.bottom)
            bottom.linkTo(destinationStopPlatformRef.top, goneMargin = 12.dp)
            start.linkTo(viewStopsRef.start)
            end.linkTo(parent.end)
        },
    )

    // Just as for the origin, a null platform becomes an empty text, shown only when the leg has a
    // destination platform.
    Text(
        lineLeg.destinationStopPlatform ?: "",
        Modifier.constrainAs(destinationStopPlatformRef) {
            visibility = if (lineLeg.destinationStopPlatform != null) Visibility.Visible else Visibility.Gone
            horizontalBias = 0f
            top.linkTo(destinationStopRef.bottom)
            bottom.linkTo(parent.bottom, margin = 12.dp)
            start.linkTo(destinationStopRef.start)
            end.linkTo(parent.end)
        },
    )
}
