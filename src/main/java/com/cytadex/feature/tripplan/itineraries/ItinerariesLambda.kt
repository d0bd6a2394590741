package com.cytadex.feature.tripplan.itineraries

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.o1_2
import androidx.compose.material3.p1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m2_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.a1_2
import androidx.compose.ui.node.ComposeUiNode

import com.cytadex.data.tripplan.model.TripPlanModels
import com.cytadex.feature.ticketing.sms.SmsTicketsCallbackAdapter
import com.cytadex.feature.tripplan.model.StopInfo
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.model.TripPlanPayButtonUiState
import com.cytadex.feature.tripplan.model.TripPlanUiState
import com.cytadex.feature.tripplan.ui.TripPlanScreenEvent
import com.cytadex.feature.tripplan.ui.TripPlanScreenKt
import com.cytadex.feature.tripplan.ui.content.TripPlanContentKt
import com.cytadex.feature.tripplan.ui.content.TripPlanResultsContentKt

import errors.ComposeErrors
import layout.BoxMeasurePolicies
import layout.PaddingModifiers
import layout.PaddingValues
import layout.SizeModifiers
import taxi.launcher.TaxiLauncherParams
import theme.AppColors
import app.theme.ContentColors

/**
 * Composable lambda body; [tag] 0 renders the itineraries scaffold content,
 * any other value renders the animated trip plan content.
 */
public class ItinerariesLambda(
    val uiState: Any?,
    val contentCallbacks: TripPlanAction.CarpoolActionData?,
    val contentTheme: TaxiLauncherParams?,
    val onUiEvent: (Any?) -> Unit,
    val tag: Int,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * tag picks the cast: 0 expects PaddingValues, Composer, Int; any other value expects
     * AnimatedVisibilityScope, Composer, Int. Other argument types throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (tag) {
            0 -> invokeContentLambda(
                p1 as PaddingValues,
                p2 as Composer,
                p3 as Int,
            )
            else -> invokeBodyLambda(p1 as AnimatedVisibilityScope, p2 as Composer, p3 as Int)
        }
        // The result is always Unit, whichever branch ran.
        return Unit
    }

    private fun invokeContentLambda(paddingValues: PaddingValues, composer: Composer, i: Int) {
        var i2 = i
        // Bits 1-2 (mask 6) at zero mean the caller left paddingValues' slot open, so
        // composer.L(paddingValues) picks 4 or 2 for it.
        if ((i2 and 6) == 0) {
            i2 = i2 or if (composer.L(paddingValues)) 4 else 2
        }
        // 18 is 0x12, bit 1 plus bit 4. With i2 = 18 the second argument is false; any other
        // pattern under 0x13 makes it true.
        if (composer.p(i2 and 1, (i2 and 0x13) != 18)) {
            // For tag 0 uiState must be an ItinerariesUiState. Other tags need
            // TripPlanUiState.Success (see invokeBodyLambda), or the cast throws.
            val state = uiState as ItinerariesUiState
            val contentUiState = state.contentUiState
            val modifierE = PaddingModifiers.padding(Modifier, paddingValues)
            // 96 whenever payButtonUiState is not NONE, NaN otherwise. invokeBodyLambda uses the
            // same rule, so both paths pass the same value.
            val f = if (state.payButtonUiState != TripPlanPayButtonUiState.NONE) 96f else Float.NaN
            ItinerariesStateContent(contentUiState, contentCallbacks, contentTheme, onUiEvent, modifierE, f, composer, 0)
        } else {
            composer.E()
        }
    }

    private fun invokeBodyLambda(scope: AnimatedVisibilityScope, composer: Composer, i: Int) {
        val state = uiState as TripPlanUiState.Success
        composer.N(ContentColors.local) as AppColors
        val color = (composer.N(p1_2.a) as o1_2).n
        val background = androidx.compose.foundation.f_2.a(Modifier, color, a1_2.a).l(SizeModifiers.fillMaxSize)
        // Box layout node hosting the current trip plan content
        val measurePolicy = BoxMeasurePolicies.measurePolicy(androidx.compose.ui.d_2.a_2.a, false)
        val compoundKeyHash = composer.l().hashCode()
        val localMap = composer.n()
        val materialized = ComposedModifierKt.c(composer, background)
        val nodeFactory = ComposeUiNode.Companion.b
        // When composer.j() is null, ComposeErrors.invalidApplier() runs and a
        // NullPointerException follows, so no node is started.
        if (composer.j() == null) {
            ComposeErrors.invalidApplier()
            throw NullPointerException()
        }
        // C opens the node that r closes at the end. Everything between, including the content
        // branches, sits inside it.
        composer.C()
        if (composer.f()) {
            composer.D(nodeFactory)
        } else {
            composer.o()
        }
        // These five setters run after the node is created or reused and before any child content.
        m2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f)
        m2_2.d(composer, localMap, ComposeUiNode.Companion.e)
        m2_2.b(composer, compoundKeyHash, ComposeUiNode.Companion.g)
        m2_2.c(composer, ComposeUiNode.Companion.h)
        m2_2.d(composer, materialized, ComposeUiNode.Companion.d)
        val content = state.content
        // Each branch opens its own group with a distinct M key and closes it with G, so switching
        // content types never shares group state.
        if (content == StopInfo.Idle) {
            composer.M(-861780230)
            composer.G()
        } else if (content is StopInfo.FindRoutes) {
            composer.M(-861699382)
            TripPlanScreenKt.FindRoutesButton(content, composer, 0)
            composer.G()
        } else if (content is StopInfo.TripPlanResults) {
            composer.M(-861585240)
            val changed = composer.L(onUiEvent)
            // The adapter is rebuilt only when composer.L(onUiEvent) reports a change or the slot
            // holds Composer.Empty. Otherwise the stored one is reused.
            var callback = composer.x()
            if (changed || callback === Composer.Empty) {
                callback = SmsTicketsCallbackAdapter(1, onUiEvent)
                composer.q(callback)
            }
            val f = if (state.payButtonUiState != TripPlanPayButtonUiState.NONE) 96f else Float.NaN
            TripPlanResultsContentKt.ResultsContent(
                content,
                contentCallbacks,
                contentTheme,
                callback as Function1<*, *>,
                null,
                f,
                composer,
                TripPlanModels.stability,
                16,
            )
            composer.G()
        } else if (content is StopInfo.Content) {
            composer.M(-861179915)
            TripPlanContentKt.TripPlanContent(content, onUiEvent, composer, 0)
            composer.G()
        } else {
            // Any StopInfo subtype not handled above closes its group and throws
            // NoWhenBranchMatchedException.
            if (content !is StopInfo.Route) {
                composer.M(-1828916358)
                composer.G()
                throw NoWhenBranchMatchedException()
            }
            composer.M(-861011740)
            composer.G()
            // This invocation happens in the composable body, so it repeats on every recomposition
            // that sees a Route.
            onUiEvent.invoke(
                TripPlanScreenEvent.RouteSelected(
                    content.itinerary,
                    content.url,
                    content.business,
                    content.isBookingAvailable,
                    content.minWaitTime,
                    content.isReturn,
                )
            )
        }
        composer.r()
    }
}
