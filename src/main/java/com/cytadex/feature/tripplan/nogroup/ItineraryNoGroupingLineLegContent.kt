package com.cytadex.feature.tripplan.nogroup

import android.content.res.Resources
import analytics.AnalyticsEventListener
import androidx.compose.foundation.t_2
import androidx.compose.foundation.y_2
import androidx.compose.material3.k9_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.constraintlayout.compose.j_2
import androidx.constraintlayout.compose.m_2
import androidx.constraintlayout.compose.w_2
import androidx.constraintlayout.compose.x_2
import app.theme.ContentColors
import app.theme.CytadexColors
import app.theme.CytadexTypography
import app.theme.TypographyLocals
import com.cytadex.feature.dordenex.digest.ServiceAlertDigest
import com.cytadex.feature.tripplan.TripPlanPluralIds
import com.cytadex.ui.gtfs.line.TransitLineListItem
import s1.o1_2

/** Content of the line leg's constraint layout. */
class ItineraryNoGroupingLineLegContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: m_2,
    private val onHelpersChanged: () -> Unit,
    private val lineLeg: ItineraryNoGroupingLineLeg,
    private val lineColor: Long,
    private val lineContrastColor: Long,
    private val analyticsRecorder: AnalyticsEventListener,
    private val showDialogDelegate: MutableState<Boolean>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 0b10 and composer.i() holds, nothing below is
        // emitted and composer.E() is called instead.
        if (changed and 0b11 == 0b10 && composer.i()) {
            composer.E()
        } else {
            // Recomposition trigger anchor
            contentTracker.value = Unit

            scope.apply {
                // The hash is taken before any helper is built. It is compared with scope.b at the
                // end to decide whether onHelpersChanged must be passed on.
                val helpersHashCode = b
                i()
                // This opens a group that the final composer.G() closes, so the two calls must
                // stay balanced.
                composer.M(-1_308_864_691)
                // The references object belongs to this scope, which creates each reference
                h()
                val lineRef = g()
                val dordeNexRef = g()
                val lineTrackRef = g()
                val originCircleRef = g()
                val startTimeRef = g()
                val originStopRef = g()
                val originStopPlatformRef = g()
                val viewStopsRef = g()
                val destinationCircleRef = g()
                val endTimeRef = g()
                val destinationStopRef = g()
                val destinationStopPlatformRef = g()
                // The start time text is anchored to this guideline.
                val textStartGuideline = c(66f)

                // Bottom barrier of the line item and its service alerts
                val lineBottomElements = arrayOf<w_2>(lineRef, dordeNexRef)
                // Both barriers share this zero margin. It is written into each barrier object and
                // also hashed, so changing it changes the helpers hash.
                val barrierMargin = 0f
                // Each helper takes the next id from d, so the order in which helpers are created
                // decides their ids.
                val lineBottomBarrierRef: w_2 = x_2(d++)
                val lineBottomContains: u3.b_2 = u3.a_2(CharArray(0))
                // The bound 2 matches the two refs in lineBottomElements. Adding a ref means
                // updating this loop and the hashing loop below.
                for (index in 0 until 2) {
                    lineBottomContains.j(u3.g_2.j(lineBottomElements[index].a().toString()))
                }
                val lineBottomBarrierObject: u3.b_2 = a(lineBottomBarrierRef)
                lineBottomBarrierObject.C("type", "barrier")
                lineBottomBarrierObject.C("direction", "bottom")
                lineBottomBarrierObject.B(barrierMargin, "margin")
                lineBottomBarrierObject.A("contains", lineBottomContains)
                // The hash inputs follow a fixed order: the seed 15, then each element, then the
                // margin. The end barrier uses the seed 13 instead.
                e(15)
                for (index in 0 until 2) {
                    e(lineBottomElements[index].hashCode())
                }
                e(barrierMargin.hashCode())
                val lineBottomBarrier = j_2.b_2(lineBottomBarrierRef.a, 0, lineBottomBarrierRef)

                // End barrier of the start and end time texts
                val timeEndElements = arrayOf<w_2>(startTimeRef, endTimeRef)
                val timeEndBarrierRef: w_2 = x_2(d++)
                val timeEndContains: u3.b_2 = u3.a_2(CharArray(0))
                for (index in 0 until 2) {
                    timeEndContains.j(u3.g_2.j(timeEndElements[index].a().toString()))
                }
                val timeEndBarrierObject: u3.b_2 = a(timeEndBarrierRef)
                timeEndBarrierObject.C("type", "barrier")
                timeEndBarrierObject.C("direction", "end")
                timeEndBarrierObject.B(barrierMargin, "margin")
                timeEndBarrierObject.A("contains", timeEndContains)
                // This follows the same hashing pattern as the bottom barrier, with seed 13.
                e(13)
                for (index in 0 until 2) {
                    e(timeEndElements[index].hashCode())
                }
                e(barrierMargin.hashCode())
                val timeEndBarrier = j_2.c_2(timeEndBarrierRef.a, 0, timeEndBarrierRef)

                val lineTemplateData = lineLeg.lineTemplateData
                var lineItemConstraints = composer.x()
                val empty = Composer.a_2.a
                // A stored value is reused; a new one is created and stored only when the slot is
                // still empty.
                if (lineItemConstraints === empty) {
                    lineItemConstraints = ItineraryNoGroupingCenterConstraint
                    composer.q(lineItemConstraints)
                }
                val baseModifier = Modifier.a_2.a
                TransitLineListItem(
                    lineTemplateData,
                    m_2.f(baseModifier, lineRef, lineItemConstraints as Function1<*, *>),
                    composer,
                    8,
                    0,
                )

                // Each branch opens a group with its own key. The composer.G() after the if closes
                // whichever one was opened, so the slots stay aligned whether or not alerts are
                // present.
                if (lineLeg.dordeNexDigests != null) {
                    composer.M(-1_308_278_916)
                    val dordeNexDigests = lineLeg.dordeNexDigests
                    // Unlike ||, or evaluates both calls every time, so the number of composer
                    // calls stays the same on each pass.
                    val dordeNexChanged = composer.L(lineRef) or composer.L(lineBottomBarrier)
                    var dordeNexConstraints = composer.x()
                    // The constraint block is rebuilt when either captured ref changed or when
                    // nothing has been stored yet.
                    if (dordeNexChanged || dordeNexConstraints === empty) {
                        dordeNexConstraints = ItineraryNoGroupingLineLegRemeasureBlock(lineRef, lineBottomBarrier)
                        composer.q(dordeNexConstraints)
                    }
                    ServiceAlertDigest(
                        dordeNexDigests,
                        m_2.f(baseModifier, dordeNexRef, dordeNexConstraints as Function1<*, *>),
                        composer,
                        0,
                    )
                } else {
                    composer.M(-1_312_176_794)
                }
                composer.G()

                // The track constraints capture three refs, and a change to any one of them
                // rebuilds the block.
                val lineTrackChanged = composer.L(startTimeRef) or composer.L(endTimeRef) or composer.L(originCircleRef)
                var lineTrackConstraints = composer.x()
                if (lineTrackChanged || lineTrackConstraints === empty) {
                    lineTrackConstraints = SpreadConstraintBlock(startTimeRef, endTimeRef, originCircleRef)
                    composer.q(lineTrackConstraints)
                }
                val lineTrackModifier = m_2.f(baseModifier, lineTrackRef, lineTrackConstraints as Function1<*, *>)
                // The draw block captures lineColor, so it is recreated only when the colour value
                // changes.
                val lineTrackColorChanged = composer.e(lineColor)
                var lineTrackDraw = composer.x()
                if (lineTrackColorChanged || lineTrackDraw === empty) {
                    lineTrackDraw = LineTrackDrawBlock(lineColor)
                    composer.q(lineTrackDraw)
                }
                t_2.a(0, composer, lineTrackModifier, lineTrackDraw as Function1<*, *>)

                val originCircleSizeModifier = o1_2.i(baseModifier, StopIndicatorSize)
                val originCircleChanged = composer.L(startTimeRef)
                var originCircleConstraints = composer.x()
                if (originCircleChanged || originCircleConstraints === empty) {
                    originCircleConstraints = AlignStartConstraintBlock(startTimeRef)
                    composer.q(originCircleConstraints)
                }
                val originCircleModifier = m_2.f(
                    originCircleSizeModifier,
                    originCircleRef,
                    originCircleConstraints as Function1<*, *>,
                )
                // The origin circle uses both colours, so a change to either one rebuilds its draw
                // block.
                val originCircleColorChanged = composer.e(lineContrastColor) or composer.e(lineColor)
                var originCircleDraw = composer.x()
                if (originCircleColorChanged || originCircleDraw === empty) {
                    originCircleDraw = OriginStopCircleDrawBlock(lineContrastColor, lineColor)
                    composer.q(originCircleDraw)
                }
                t_2.a(0, composer, originCircleModifier, originCircleDraw as Function1<*, *>)

                val startTimeFormat = lineLeg.startTimeFormat
                // The start time depends on the guideline and on the origin stop ref that its
                // constraints capture.
                val startTimeChanged = composer.L(textStartGuideline) or composer.L(originStopRef)
                var startTimeConstraints = composer.x()
                if (startTimeChanged || startTimeConstraints === empty) {
                    startTimeConstraints = AnchorConstraintBlock(originStopRef, textStartGuideline)
                    composer.q(startTimeConstraints)
                }
                k9_2.b(
                    startTimeFormat, m_2.f(baseModifier, startTimeRef, startTimeConstraints as Function1<*, *>),
                    0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140,
                )

                val originStop = lineLeg.originStop
                // The origin stop sits between the bottom barrier, its platform ref and the time
                // end barrier. All three are captured by its constraints.
                val originStopChanged =
                    composer.L(lineBottomBarrier) or composer.L(originStopPlatformRef) or composer.L(timeEndBarrier)
                var originStopConstraints = composer.x()
                if (originStopChanged || originStopConstraints === empty) {
                    originStopConstraints = ChainConstraintBlock(lineBottomBarrier, originStopPlatformRef, timeEndBarrier)
                    composer.q(originStopConstraints)
                }
                k9_2.b(
                    originStop, m_2.f(baseModifier, originStopRef, originStopConstraints as Function1<*, *>),
                    0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140,
                )

                // A null platform still emits a text with empty content. This keeps
                // originStopPlatformRef placed for the origin stop and view stops constraints that
                // refer to it.
                val originStopPlatform = lineLeg.originStopPlatform ?: ""
                val originStopPlatformChanged =
                    composer.L(lineLeg) or composer.L(originStopRef) or composer.L(viewStopsRef)
                var originStopPlatformConstraints = composer.x()
                if (originStopPlatformChanged || originStopPlatformConstraints === empty) {
                    originStopPlatformConstraints = LineLegStartConstraints(lineLeg, originStopRef, viewStopsRef)
                    composer.q(originStopPlatformConstraints)
                }
                k9_2.b(
                    originStopPlatform,
                    m_2.f(baseModifier, originStopPlatformRef, originStopPlatformConstraints as Function1<*, *>),
                    0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140,
                )

                // lastStopIndex serves both as the quantity that picks the plural form under
                // locale rules and as the format argument.
                val stopsCount = lineLeg.lastStopIndex
                val formatArgs = arrayOf<Any>(stopsCount)
                val stopsText = (composer.N(AndroidCompositionLocals_androidKt.c) as Resources)
                    .getQuantityString(TripPlanPluralIds.stops_count, stopsCount, *formatArgs)
                val footnoteStyle = (composer.N(TypographyLocals.LocalTypography) as CytadexTypography).footnoteStyle
                val stopsColor = ContentColors.contentColor(composer.N(ContentColors.LocalColors) as CytadexColors, composer)
                val viewStopsSizeModifier = o1_2.o(o1_2.e(baseModifier, 30f, Float.NaN), 2)
                // The click action captures analyticsRecorder, so it is recreated only when
                // composer.z reports that the recorder changed.
                val clickActionChanged = composer.z(analyticsRecorder)
                var clickAction = composer.x()
                if (clickActionChanged || clickAction === empty) {
                    clickAction = ItineraryNoGroupingViewStopsClickAction(analyticsRecorder, showDialogDelegate)
                    composer.q(clickAction)
                }
                val viewStopsClickableModifier =
                    y_2.b(viewStopsSizeModifier, false, null, null, clickAction as Function0<*>, 15)
                // The view stops text sits between the origin platform and the destination stop,
                // and both refs feed its constraints.
                val viewStopsChanged = composer.L(originStopPlatformRef) or composer.L(destinationStopRef)
                var viewStopsConstraints = composer.x()
                if (viewStopsChanged || viewStopsConstraints === empty) {
                    viewStopsConstraints = ViewStopsConstraintBlock(originStopPlatformRef, destinationStopRef)
                    composer.q(viewStopsConstraints)
                }
                k9_2.b(
                    stopsText,
                    m_2.f(viewStopsClickableModifier, viewStopsRef, viewStopsConstraints as Function1<*, *>),
                    stopsColor, 0L, 0L, null, 0L, 0, false, 0, 0, footnoteStyle, composer, 0, 0, 131064,
                )

                val destinationCircleSizeModifier = o1_2.i(baseModifier, StopIndicatorSize)
                // The destination circle is positioned only from endTimeRef, so a change to that
                // ref alone rebuilds its constraints.
                val destinationCircleChanged = composer.L(endTimeRef)
                var destinationCircleConstraints = composer.x()
                if (destinationCircleChanged || destinationCircleConstraints === empty) {
                    destinationCircleConstraints = ConstrainStartLambda(endTimeRef)
                    composer.q(destinationCircleConstraints)
                }
                val destinationCircleModifier = m_2.f(
                    destinationCircleSizeModifier,
                    destinationCircleRef,
                    destinationCircleConstraints as Function1<*, *>,
                )
                val destinationCircleColorChanged = composer.e(lineColor)
                var destinationCircleDraw = composer.x()
                if (destinationCircleColorChanged || destinationCircleDraw === empty) {
                    destinationCircleDraw = DestinationStopCircleDrawBlock(lineColor)
                    composer.q(destinationCircleDraw)
                }
                t_2.a(0, composer, destinationCircleModifier, destinationCircleDraw as Function1<*, *>)

                val endTimeFormat = lineLeg.endTimeFormat
                // The end time constraints capture startTimeRef and destinationStopRef, so a
                // change to either ref rebuilds them.
                val endTimeChanged = composer.L(startTimeRef) or composer.L(destinationStopRef)
                var endTimeConstraints = composer.x()
                if (endTimeChanged || endTimeConstraints === empty) {
                    endTimeConstraints = ConstrainBothLambda(startTimeRef, destinationStopRef)
                    composer.q(endTimeConstraints)
                }
                k9_2.b(
                    endTimeFormat, m_2.f(baseModifier, endTimeRef, endTimeConstraints as Function1<*, *>),
                    0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140,
                )

                val destinationStop = lineLeg.destinationStop
                val destinationStopChanged = composer.L(viewStopsRef) or composer.L(destinationStopPlatformRef)
                var destinationStopConstraints = composer.x()
                if (destinationStopChanged || destinationStopConstraints === empty) {
                    destinationStopConstraints = ConstrainChainLambda(viewStopsRef, destinationStopPlatformRef)
                    composer.q(destinationStopConstraints)
                }
                k9_2.b(
                    destinationStop,
                    m_2.f(baseModifier, destinationStopRef, destinationStopConstraints as Function1<*, *>),
                    0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140,
                )

                // Just as for the origin, a null platform becomes an empty text so that
                // destinationStopPlatformRef still exists for the destination stop constraints.
                val destinationStopPlatform = lineLeg.destinationStopPlatform ?: ""
                // lineLeg is checked because ConstrainEndLambda captures it.
                val destinationStopPlatformChanged = composer.L(lineLeg) or composer.L(destinationStopRef)
                var destinationStopPlatformConstraints = composer.x()
                if (destinationStopPlatformChanged || destinationStopPlatformConstraints === empty) {
                    destinationStopPlatformConstraints = ConstrainEndLambda(lineLeg, destinationStopRef)
                    composer.q(destinationStopPlatformConstraints)
                }
                k9_2.b(
                    destinationStopPlatform,
                    m_2.f(
                        baseModifier,
                        destinationStopPlatformRef,
                        destinationStopPlatformConstraints as Function1<*, *>,
                    ),
                    0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140,
                )
                // This closes the group opened with key -1_308_864_691.
                composer.G()
                // If building the helpers changed scope.b, onHelpersChanged is handed to
                // composer.s rather than called directly.
                if (scope.b != helpersHashCode) {
                    composer.s(onHelpersChanged)
                }
            }
        }
    }
}
