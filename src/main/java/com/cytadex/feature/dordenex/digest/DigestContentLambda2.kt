/*
 * Implements a three-argument composable body that picks its behaviour from lambdaKind and casts
 * its four captures to whatever that branch needs. Kind 0 builds a ConstraintLayout for one line
 * digest. It keeps a measurer, layout scope, remeasure flag, constraint set and content tracker
 * across passes, and derives the measure policy, helpers callback and semantics block from them.
 * It then passes these to LayoutKt.a with a content lambda that also gets the colour, index,
 * status and digest. Every other kind renders the trip plan history for a success state inside the
 * given content padding.
 */
package com.cytadex.feature.dordenex.digest

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.i3_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.j0_2
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.semantics.t_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.y_2
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigest
import com.cytadex.feature.tripplan.history.TripPlanUiState
import com.cytadex.feature.tripplan.history.HistoryTripPlanScreenKt
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.model.TripPlanPayButtonUiState
import com.cytadex.data.tripplan.model.TripPlanParams2
import com.cytadex.data.dordenex.model.ServiceAlertStatus
import s1.b1_2
import s1.d1_2
import taxi.launcher.TaxiLauncherParams

/**
 * The captures are untyped, so a capture of the wrong type for the chosen kind fails with
 * ClassCastException when invoke runs, not when the object is built.
 */
class DigestContentLambda2(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val lambdaKind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (lambdaKind) {
            0 -> {
                val color = capture0 as b0_2
                val index = capture1 as Int?
                val status = capture2 as ServiceAlertStatus
                val lineDigest = capture3 as TransitLineGroupDordeNexDigest
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    composer.M(-1003410150)
                    composer.M(212064437)
                    composer.G()
                    val density = composer.N(CompositionLocalsKt.h) as n3.d_2
                    // Each block in this run follows one pattern: the object is built only when
                    // the composer reads back Composer.Empty, and is then passed to q. After the
                    // first pass the same measurer, scope, flag, set and tracker are reused rather
                    // than recreated.
                    var measurerValue = composer.x()
                    if (measurerValue === Composer.Empty) {
                        // The measurer takes the density only when it is first built; a later
                        // density value does not rebuild it, because only Composer.Empty leads to
                        // construction.
                        measurerValue = y_2(density)
                        composer.q(measurerValue)
                    }
                    val measurer = measurerValue as y_2
                    var layoutScopeValue = composer.x()
                    if (layoutScopeValue === Composer.Empty) {
                        layoutScopeValue = androidx.constraintlayout.compose.m_2()
                        composer.q(layoutScopeValue)
                    }
                    val layoutScope = layoutScopeValue as androidx.constraintlayout.compose.m_2
                    var remeasureValue = composer.x()
                    if (remeasureValue === Composer.Empty) {
                        // The remeasure flag starts false and is one shared object, handed to both
                        // the measure policy and the helpers callback.
                        remeasureValue = i3_2.e(false)
                        composer.q(remeasureValue)
                    }
                    val remeasureRequested = remeasureValue as MutableState<*>
                    var constraintSetValue = composer.x()
                    if (constraintSetValue === Composer.Empty) {
                        constraintSetValue = ConstraintSetForInlineDsl(layoutScope)
                        composer.q(constraintSetValue)
                    }
                    val constraintSet = constraintSetValue as ConstraintSetForInlineDsl
                    var contentTrackerValue = composer.x()
                    if (contentTrackerValue === Composer.Empty) {
                        i3_2.f()
                        // The content tracker starts holding Unit; the measure policy and the
                        // content lambda receive the same state object.
                        contentTrackerValue = i3_2.d(Unit, androidx.compose.runtime.j_2.e)
                        composer.q(contentTrackerValue)
                    }
                    val contentTracker = contentTrackerValue as MutableState<*>
                    // Unlike the blocks above, the measure policy is also rebuilt when composer.z
                    // reports the measurer or composer.d(257) returns true, not only on
                    // Composer.Empty.
                    val measurerChanged = composer.z(measurer) or composer.d(257)
                    var measurePolicyValue = composer.x()
                    if (measurerChanged || measurePolicyValue === Composer.Empty) {
                        measurePolicyValue = `TransitLineGroupDordeNexDigestsKt$TransitLineGroupDordeNexDigests$lambda$24$$inlined$ConstraintLayout$2`(
                            contentTracker, measurer, constraintSet, remeasureRequested,
                        )
                        composer.q(measurePolicyValue)
                    }
                    val measurePolicy = measurePolicyValue as j0_2
                    var helpersChangedValue = composer.x()
                    if (helpersChangedValue === Composer.Empty) {
                        // The helpers callback captures only the flag and the constraint set, both
                        // built once, so nothing here rebuilds it after the first pass.
                        helpersChangedValue = `TransitLineGroupDordeNexDigestsKt$TransitLineGroupDordeNexDigests$lambda$24$$inlined$ConstraintLayout$3`(
                            remeasureRequested, constraintSet,
                        )
                        composer.q(helpersChangedValue)
                    }
                    val onHelpersChanged = helpersChangedValue as Function0<*>
                    val measurerInstanceChanged = composer.z(measurer)
                    var semanticsValue = composer.x()
                    if (measurerInstanceChanged || semanticsValue === Composer.Empty) {
                        semanticsValue = `TransitLineGroupDordeNexDigestsKt$TransitLineGroupDordeNexDigests$lambda$24$$inlined$ConstraintLayout$4`(
                            measurer,
                        )
                        composer.q(semanticsValue)
                    }
                    val semanticsBlock = semanticsValue as Function1<*, *>
                    // The content lambda is the only place color, index, status and lineDigest
                    // enter. The tracker, scope and helpers callback passed with them are the same
                    // objects the measure policy holds.
                    LayoutKt.a(
                        t_2.b(Modifier, false, semanticsBlock),
                        j2.p_2.b(
                            1200550679,
                            `TransitLineGroupDordeNexDigestsKt$TransitLineGroupDordeNexDigests$lambda$24$$inlined$ConstraintLayout$5`(
                                contentTracker, layoutScope, onHelpersChanged, color, index, status, lineDigest,
                            ),
                            composer,
                        ),
                        measurePolicy,
                        composer,
                        48,
                        0,
                    )
                    composer.G()
                } else {
                    composer.E()
                }
                Unit
            }
            else -> {
                // Any lambdaKind other than 0 lands here; params must be a SuccessState, or the
                // cast below throws.
                val params = capture0 as TripPlanUiState
                val cardLocationParams = capture1 as TripPlanAction.CarpoolActionData
                val estimation = capture2 as TaxiLauncherParams
                val handleAction = capture3 as Function1<*, *>
                val contentPadding = p1 as d1_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // When neither bit of 6 is set in changed, this branch fills them itself: 4 if
                // composer.L(contentPadding) is true, otherwise 2. For example changed 0 becomes 4
                // or 2, while a value that already has those bits stays as it is.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.L(contentPadding)) 4 else 2)
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val successState = params as TripPlanUiState.SuccessState
                    // The sixth argument is 96f when the pay button state is anything but NONE,
                    // and Float.NaN when it is NONE.
                    HistoryTripPlanScreenKt.TripPlanHistoryContent(
                        successState.historyItems,
                        cardLocationParams,
                        estimation,
                        handleAction,
                        b1_2.e(Modifier, contentPadding),
                        if (successState.payButtonState != TripPlanPayButtonUiState.NONE) 96f else Float.NaN,
                        composer,
                        TripPlanParams2.DEFAULT_FLAGS,
                    )
                } else {
                    composer.E()
                }
                Unit
            }
        }
    }
}
