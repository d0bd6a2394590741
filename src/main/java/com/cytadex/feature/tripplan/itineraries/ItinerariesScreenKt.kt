package com.cytadex.feature.tripplan.itineraries

import androidx.compose.animation.core.q1_2
import androidx.compose.foundation.lazy.layout.d_2
import androidx.compose.foundation.text.contextmenu.internal.z_2
import androidx.compose.material3.e7_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.cytadex.data.tripplan.model.TripPlanModels
import com.cytadex.feature.tripplan.model.StopInfo
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.ui.content.TripPlanResultsContentKt

import emptystate.EmptyStateKt
import lambdas.ComposableLambdas
import logging.Logger
import taxi.launcher.TaxiLauncherParams

/**
 * Shows EmptyState with errorTitle and errorMessage. ItinerariesStateContent calls it for
 * ItinerariesLoadState.Error.
 */
fun ItinerariesLoadingState(modifier: Modifier?, composer: Composer, i: Int) {
    val composer = composer.h(227746397)
    val dirty = if ((i and 6) == 0) {
        (if (composer.L(modifier)) 4 else 2) or i
    } else {
        i
    }
    // Passes false only when dirty's low two bits are 2. For example, dirty = 2 gives false and
    // dirty = 6 gives true.
    if (composer.p(dirty and 1, (dirty and 3) != 2)) {
        EmptyStateKt.EmptyState(
            modifier,
            null,
            ItinerariesScreenSingletons.errorTitle,
            ItinerariesScreenSingletons.errorMessage,
            null,
            null,
            null,
            composer,
            (dirty and 0xe) or 0xd80,
            114
        )
    } else {
        composer.E()
    }
    val endRestartGroup = composer.X()
    if (endRestartGroup != null) {
        // The restart re-enters with bit 0 set (i or 1).
        endRestartGroup.d = { c: Any?, _: Any? ->
            ItinerariesLoadingState(modifier, c as Composer, i or 1)
        }
    }
}

fun ItinerariesResults(load: StopInfo.TripPlanResults, us: TripPlanAction.CarpoolActionData?, ct: TaxiLauncherParams?, onUiEvent: (Any?) -> Unit, mv: Modifier?, bpPd: Float, composer: Composer, changed: Int) {
    val composer = composer.h(1629019590)
    // Bit 3 of changed (value 8) chooses composer.z over composer.L for load.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.L(load) else composer.z(load)) 4 else 2) or changed
    } else {
        changed
    }
    // Each parameter has a 3-bit slot: load 0xe, us 0x70, ct 0x380, onUiEvent 0x1c00, mv 0xe000,
    // bpPd 0x70000. Each slot gets its low or high value.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.L(us)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.L(ct)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.z(onUiEvent)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.L(mv)) 16384 else 8192
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (composer.c(bpPd)) 131072 else 65536
    }
    // 74898 = 2+16+128+1024+8192+65536, the low value in all six slots. Only that pattern, with
    // bit 0 clear, gives false.
    if (composer.p(dirty and 1, (dirty and 0x12493) != 74898)) {
        // 2048 is the onUiEvent value set when composer.z(onUiEvent) was true. It then forces a
        // new q1_2 wrapper.
        val callbackChanged = (dirty and 0x1c00) == 2048
        var callback = composer.x()
        if (callbackChanged || callback === Composer.Empty) {
            callback = q1_2(onUiEvent, 14)
            composer.q(callback)
        }
        // The onUiEvent slot (0x1c00) is left out of the flags because the wrapped callback is
        // passed in its place.
        TripPlanResultsContentKt.ResultsContent(
            load,
            us,
            ct,
            callback as Function1<*, *>,
            mv,
            bpPd,
            composer,
            (dirty and 0x70000) or (TripPlanModels.stability or (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0xe000)),
            0
        )
    } else {
        composer.E()
    }
    val endRestartGroup = composer.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { c: Any?, _: Any? ->
            ItinerariesResults(
                load,
                us,
                ct,
                onUiEvent,
                mv,
                bpPd,
                c as Composer,
                changed or 1
            )
        }
    }
}

fun ItinerariesContent(uiState: ItinerariesUiState, us: TripPlanAction.CarpoolActionData?, ct: TaxiLauncherParams?, onUiEvent: (Any?) -> Unit, composer: Composer, changed: Int) {
    val composer = composer.h(456968688)
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composer.L(uiState) else composer.z(uiState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.L(us)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.L(ct)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.z(onUiEvent)) 2048 else 1024
    }
    // The modifier here is always the Modifier companion, never a caller value.
    val modifier = Modifier
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.L(modifier)) 16384 else 8192
    }
    // 9362 = 2+16+128+1024+8192: the low value in the five slots uiState, us, ct, onUiEvent and
    // modifier.
    if (composer.p(dirty and 1, (dirty and 0x2493) != 9362)) {
        e7_2.a(
            modifier,
            ComposableLambdas.rememberLambda(-2074678860, z_2(uiState, 3), composer),
            null,
            null,
            ComposableLambdas.rememberLambda(1427185655, d_2(4, uiState, onUiEvent), composer),
            0,
            0L,
            0L,
            null,
            ComposableLambdas.rememberLambda(-984671553, ItinerariesLambda(uiState, us, ct, onUiEvent, 0), composer),
            composer,
            (dirty shr 12 and 0xe) or 0x30006030,
            492
        )
    } else {
        composer.E()
    }
    val endRestartGroup = composer.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { c: Any?, _: Any? ->
            ItinerariesContent(uiState, us, ct, onUiEvent, c as Composer, changed or 1)
        }
    }
}

fun ItinerariesScreen(viewModel: ItinerariesViewModel, us: TripPlanAction.CarpoolActionData?, ct: TaxiLauncherParams?, onUiEvent: (Any?) -> Unit, mv: Modifier?, composer: Composer?, changed: Int) {
    val composer = composer!!.h(-1068055191)
    // The mv slot is always forced to 0x6000, whatever changed holds.
    val dirty = (if (composer.z(viewModel)) 4 else 2) or changed or (if (composer.L(us)) 32 else 16) or
        (if (composer.L(ct)) 256 else 128) or (if (composer.z(onUiEvent)) 2048 else 1024) or 0x6000
    var modifier = mv
    if (composer.p(dirty and 1, (dirty and 0x2493) != 9362)) {
        val state = androidx.lifecycle.compose.a_2.a(viewModel.uiState, composer)
        // Logs on every composition that takes this branch.
        Logger.log("ItinerariesScreen", "ItinerariesScreen uiState: ${state.value as ItinerariesUiState}")
        // Masking with 0xfff0 drops bits 0-3, so the viewModel slot is not passed on as uiState's.
        // us, ct, onUiEvent and modifier are kept.
        ItinerariesContent(state.value as ItinerariesUiState, us, ct, onUiEvent, composer, dirty and 0xfff0)
        modifier = Modifier
    } else {
        composer.E()
    }
    val restartModifier = modifier
    val endRestartGroup = composer.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { c: Any?, _: Any? ->
            ItinerariesScreen(viewModel, us, ct, onUiEvent, restartModifier, c as Composer, changed or 1)
        }
    }
}

fun ItinerariesStateContent(load: ItinerariesLoadState, us: TripPlanAction.CarpoolActionData?, ct: TaxiLauncherParams?, onUiEvent: (Any?) -> Unit, mv: Modifier?, bpPd: Float, composer: Composer, changed: Int) {
    val composer = composer.h(-1555055816)
    // All six slots are recomputed every time and ORed over changed, without checking what the
    // caller supplied.
    val dirty = changed or (if (composer.L(load)) 4 else 2) or (if (composer.L(us)) 32 else 16) or
        (if (composer.L(ct)) 256 else 128) or (if (composer.z(onUiEvent)) 2048 else 1024) or
        (if (composer.L(mv)) 16384 else 8192) or (if (composer.c(bpPd)) 131072 else 65536)
    if (composer.p(dirty and 1, (dirty and 0x12493) != 74898)) {
        // Initializing renders nothing; it only opens and closes its group.
        if (load == ItinerariesLoadState.Initializing) {
            composer.M(-1150169880)
            composer.V(false)
        } else if (load is ItinerariesLoadState.Success) {
            composer.M(-1150116591)
            ItinerariesResults(
                load.results,
                us,
                ct,
                onUiEvent,
                mv,
                bpPd,
                composer,
                TripPlanModels.stability or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or (dirty and 0xe000) or (dirty and 0x70000)
            )
            composer.V(false)
        } else {
            if (load != ItinerariesLoadState.Error) {
                composer.M(239990701)
                composer.V(false)
                throw NoWhenBranchMatchedException()
            }
            composer.M(240004121)
            // Shifting right by 12 moves the mv slot (0xe000) into the modifier slot (0xe) that
            // ItinerariesLoadingState expects.
            ItinerariesLoadingState(mv, composer, dirty shr 12 and 0xe)
            composer.V(false)
        }
    } else {
        composer.E()
    }
    val endRestartGroup = composer.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = { c: Any?, _: Any? ->
            ItinerariesStateContent(
                load,
                us,
                ct,
                onUiEvent,
                mv,
                bpPd,
                c as Composer,
                changed or 1
            )
        }
    }
}
