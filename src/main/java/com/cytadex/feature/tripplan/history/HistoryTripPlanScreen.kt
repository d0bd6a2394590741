package com.cytadex.feature.tripplan.history

import androidx.compose.animation.core.g1_2
import androidx.compose.foundation.s_2
import androidx.compose.foundation.lazy.layout.j1_2
import androidx.compose.foundation.text.contextmenu.internal.f_2
import androidx.compose.material3.e7_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.h_2
import com.cytadex.data.tripplan.model.TripPlanParams2
import com.cytadex.feature.dordenex.digest.DigestContentLambda2
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.model.TripPlanResults
import com.cytadex.feature.tripplan.ui.content.ResultsContent
import kotlin.NoWhenBranchMatchedException
import lambdas.ComposableLambdas
import taxi.MotisTaxiActionData

fun showResultsContent(
    results: TripPlanResults.Loaded,
    carpool: TripPlanAction.CarpoolActionData?,
    taxi: MotisTaxiActionData?,
    onUiEvent: (TripPlanUiEvent) -> Unit,
    modifier: h_2?,
    bottomPadding: Float,
    composer: l_2,
    changed: Int
) {
    val restartComposer = composer.h(559818168)
    // Bits of the changed mask record which arguments differ from the last composition.
    val resultsChanged = if ((changed and 8) == 0) restartComposer.L(results) else restartComposer.z(results)
    // Each argument owns a 3-bit slot: 2 in the slot means "same" and 4 means "changed". The slots
    // are results 0xe, carpool 0x70, taxi 0x380, onUiEvent 0x1c00, modifier 0xe000 and
    // bottomPadding 0x70000.
    val dirty = changed or
        (if (resultsChanged) 4 else 2) or
        (if (restartComposer.L(carpool)) 32 else 16) or
        (if (restartComposer.L(taxi)) 256 else 128) or
        (if (restartComposer.z(onUiEvent)) 2048 else 1024) or
        (if (restartComposer.L(modifier)) 16384 else 8192) or
        (if (restartComposer.c(bottomPadding)) 131072 else 65536)
    // 0x12492 is the "same" pattern in all six slots. The body runs when any slot differs from it
    // or bit 0 is set.
    if (restartComposer.p(dirty and 1, (0x12493 and dirty) != 74898)) {
        // This is true only when the onUiEvent slot holds 4 << 9, which is 2048, meaning
        // "changed".
        val onUiEventChanged = (dirty and 0x1c00) == 2048
        var handler: Any? = restartComposer.x()
        // The event handler is remembered and only rebuilt when onUiEvent changes.
        if (onUiEventChanged || handler === l_2.a_2.a) {
            handler = g1_2(1, onUiEvent)
            restartComposer.q(handler)
        }
        @Suppress("UNCHECKED_CAST")
        ResultsContent(
            results, carpool, taxi, handler as (TripPlanUiEvent) -> Unit, modifier, bottomPadding, restartComposer,
            (dirty and 0x70000) or
                (TripPlanParams2.DEFAULT_FLAGS or (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (0xe000 and dirty)),
            0
        )
    } else {
        restartComposer.E()
    }
    val scope = restartComposer.X()
    if (scope != null) {
        // The original changed mask, not dirty, is handed on for the next restart.
        scope.d = ResultsContentRestartLambda(results, carpool, taxi, onUiEvent, modifier, bottomPadding, changed)
    }
}

fun showHistoryAction(
    changed: Int,
    composer: l_2,
    modifier: h_2?,
    onUiEvent: (TripPlanUiEvent) -> Unit
) {
    val restartComposer = composer.h(494752360)
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.z(onUiEvent)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.L(modifier)) 32 else 16)
    }
    // 0x12 means both slots read "same" and bit 0 is clear.
    if (restartComposer.p(dirty and 1, (dirty and 0x13) != 18)) {
        val content = ComposableLambdas.remember(
            -903560647,
            androidx.compose.foundation.text.input.internal.h_2(onUiEvent, 2),
            restartComposer
        )
        // Shifts the modifier slot 0x70 down to 0xe, the first slot of the callee.
        e7_2.a(
            modifier, HistoryTripPlanComposables.PagerLambda, null, null, null, 0, 0L, 0L, null, content,
            restartComposer, ((dirty shr 3) and 0xe) or 0x30000030, 508
        )
    } else {
        restartComposer.E()
    }
    val scope = restartComposer.X()
    if (scope != null) {
        scope.d = f_2(onUiEvent, changed, 2, modifier)
    }
}

fun showUiState(
    uiState: TripPlanUiState,
    carpool: TripPlanAction.CarpoolActionData?,
    taxi: MotisTaxiActionData?,
    onUiEvent: (TripPlanUiEvent) -> Unit,
    modifier: h_2?,
    composer: l_2?,
    changed: Int,
    changed1: Int
) {
    val restartComposer = composer!!.h(-337906700)
    var dirty = if ((changed and 6) == 0) {
        (if (restartComposer.L(uiState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.L(carpool)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.L(taxi)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.z(onUiEvent)) 2048 else 1024)
    }
    // Bit 0x10 of changed1 means the modifier argument was left at its default.
    val modifierDefault = changed1 and 0x10
    var contentModifier: h_2? = modifier
    if (modifierDefault != 0) {
        // A defaulted modifier marks its slot as 0x6000, so the modifier is never compared.
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.L(modifier)) 16384 else 8192)
    }
    // 0x2492 is the "same" pattern across all five slots.
    if (restartComposer.p(dirty and 1, (dirty and 0x2493) != 9362)) {
        if (modifierDefault != 0) {
            contentModifier = h_2.a_2.a
        }
        // Each of the three handled states takes its own branch.
        if (uiState is TripPlanUiState.InitializingState) {
            restartComposer.M(825192302)
            // 0xe000 >> 12 = 0xe puts the modifier slot first for the callee.
            e7_2.a(
                contentModifier, HistoryTripPlanComposables.EmptyStateLambda, null, null, null, 0, 0L, 0L, null,
                HistoryTripPlanComposables.LanguageLambda, restartComposer, ((dirty shr 12) and 0xe) or 0x30000030, 508
            )
            restartComposer.V(false)
        } else if (uiState is TripPlanUiState.SuccessState) {
            restartComposer.M(825726649)
            e7_2.a(
                contentModifier,
                ComposableLambdas.remember(-972572839, j1_2(2, onUiEvent, uiState), restartComposer),
                null,
                null,
                ComposableLambdas.remember(-795834020, s_2(6, uiState, onUiEvent), restartComposer),
                0,
                0L,
                0L,
                null,
                ComposableLambdas.remember(
                    729202212,
                    DigestContentLambda2(uiState, carpool, taxi, onUiEvent, 1),
                    restartComposer
                ),
                restartComposer,
                ((dirty shr 12) and 0xe) or 0x30006030,
                492
            )
            restartComposer.V(false)
        } else {
            // Any state other than Initializing, Success or Error ends in
            // NoWhenBranchMatchedException.
            if (uiState !is TripPlanUiState.ErrorState) {
                restartComposer.M(1689186415)
                restartComposer.V(false)
                throw NoWhenBranchMatchedException()
            }
            restartComposer.M(826772248)
            // Shifting right by 9 maps onUiEvent 0x1c00 to 0xe and modifier 0xe000 to 0x70. These
            // match the callee's first two slots.
            showHistoryAction((dirty shr 9) and 0x7e, restartComposer, contentModifier, onUiEvent)
            restartComposer.V(false)
        }
    } else {
        restartComposer.E()
    }
    val scope = restartComposer.X()
    if (scope != null) {
        scope.d = HistoryTripPlanContentWithFlagsLambda(
            uiState, carpool, taxi, onUiEvent, contentModifier, changed, changed1
        )
    }
}

fun showHistoryTripPlan(
    viewModel: HistoryTripPlanViewModel,
    carpool: TripPlanAction.CarpoolActionData?,
    taxi: MotisTaxiActionData?,
    onUiEvent: (TripPlanUiEvent) -> Unit,
    modifier: h_2?,
    composer: l_2?,
    changed: Int
) {
    val restartComposer = composer!!.h(1103448813)
    val dirty = (if (restartComposer.z(viewModel)) 4 else 2) or changed or
        (if (restartComposer.L(carpool)) 32 else 16) or
        (if (restartComposer.L(taxi)) 256 else 128) or
        (if (restartComposer.z(onUiEvent)) 2048 else 1024) or
        // The modifier slot is always 0x6000 because a fixed modifier is passed below instead of
        // the parameter.
        0x6000
    val contentModifier: h_2?
    if (restartComposer.p(dirty and 1, (dirty and 0x2493) != 9362)) {
        val value = androidx.lifecycle.compose.a_2.a(viewModel.uiState, restartComposer).value as TripPlanUiState
        val companion = h_2.a_2.a
        // Masking with 0xfff0 drops bit 0 and the viewModel slot. The carpool, taxi, onUiEvent and
        // modifier slots already line up with showUiState.
        showUiState(value, carpool, taxi, onUiEvent, companion, restartComposer, dirty and 0xfff0, 0)
        contentModifier = companion
    } else {
        restartComposer.E()
        // When composition is skipped, the incoming modifier is kept for the restart lambda.
        contentModifier = modifier
    }
    val scope = restartComposer.X()
    if (scope != null) {
        scope.d = HistoryTripPlanRestartLambda(viewModel, carpool, taxi, onUiEvent, contentModifier, changed)
    }
}
