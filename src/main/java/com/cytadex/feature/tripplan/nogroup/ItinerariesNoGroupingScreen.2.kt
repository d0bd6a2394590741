package com.cytadex.feature.tripplan.nogroup

import analytics.AnalyticsFlow
import analytics.LocalAnalyticsReporter
import androidx.compose.material3.e7_2
import androidx.compose.material3.k6_2
import androidx.compose.material3.o2_2
import androidx.compose.runtime.k1_2
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.cytadex.feature.dordenex.digest.DordeNexListLambda
import com.cytadex.feature.settings.metro.MetroMenuItemContent
import designsystem.ErrorState
import reporting.AnalyticsReporter
import s1.b1_2
import s1.o1_2

/** Shows the content matching [state]: a loading indicator, the itinerary list or the error view. */
fun ItinerariesNoGroupingContent(
    state: ItinerariesNoGroupingState,
    modifier: androidx.compose.ui.h_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int
) {
    val group = composer.h(-2097329221)
    // 4 or 2 marks whether state changed, 32 or 16 whether modifier changed; the group is skipped
    // only when neither did.
    val dirty = (if (group.L(state)) 4 else 2) or changed or (if (group.L(modifier)) 32 else 16)
    if (group.p(dirty and 1, (dirty and 0x13) != 18)) {
        if (state == ItinerariesNoGroupingState.Initializing) {
            group.M(1649597055)
            // Loading indicator fills the width and is offset 40 from the top.
            k6_2.a(
                b1_2.j(o1_2.p(o1_2.c(modifier, 1.0f), null, 3), 0.0f, 40.0f, 0.0f, 0.0f, 13),
                0L, 0.0f, 0L, 0, 0.0f, group, 0, 62
            )
            group.V(false)
        } else if (state is ItinerariesNoGroupingState.Success) {
            group.M(1649777165)
            ItinerariesNoGroupingSuccess(state, modifier, group, dirty and 0x70)
            group.V(false)
        } else {
            // A state other than the three known ones closes the group it opened and then throws.
            if (state != ItinerariesNoGroupingState.Error) {
                group.M(-1193714653)
                group.V(false)
                throw NoWhenBranchMatchedException()
            }
            group.M(1649915549)
            // Error view always shows the fixed title and text; only the modifier comes from the
            // caller.
            ErrorState(
                modifier, null, ItinerariesNoGroupingSingletons.errorTitle, ItinerariesNoGroupingSingletons.errorText,
                null, null, null, group, ((dirty shr 3) and 0xe) or 0xd80, 114
            )
            group.V(false)
        }
    } else {
        group.E()
    }
    val scope = group.X()
    if (scope != null) {
        // Recomposition restarts this function with the same state, modifier and change flags.
        scope.d = androidx.compose.foundation.lazy.layout.d_2(state, changed, 5, modifier)
    }
}

/** Screen entry point; the view model and modifier are always resolved from the composition. */
fun ItinerariesNoGroupingScreen(
    modifier: androidx.compose.ui.h_2?,
    model: ItinerariesNoGroupingViewModel?,
    composer: androidx.compose.runtime.l_2,
    changed: Int
) {
    var screenModifier = modifier
    var screenModel = model
    val group = composer.h(426302577)
    val dirty = changed or 0x16
    if (group.p(dirty and 1, (dirty and 0x13) != 18)) {
        group.w0()
        // When defaults were already resolved and are still valid, resolving them again is
        // skipped.
        if ((changed and 1) != 0 && !group.d0()) {
            group.E()
        } else {
            // Composition must provide a ViewModelStoreOwner; without one the screen throws.
            val owner = y5.a_2.a(group)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            // Owners that carry default creation extras pass them to the view model factory;
            // others get the fallback extras.
            val extras: x5.a_2 = if (owner is androidx.lifecycle.m_2) {
                owner.defaultViewModelCreationExtras
            } else {
                x5.a_2.a_3.b
            }
            screenModel = y5.b_2.a(ItinerariesNoGroupingViewModel::class, owner, extras, group) as ItinerariesNoGroupingViewModel
            // The caller's modifier is always replaced by the empty modifier here.
            screenModifier = androidx.compose.ui.h_2.a_2.a
        }
        group.W()
        // Screen content runs inside the analytics flow, so its events carry this screen's flow
        // key.
        AnalyticsFlow(
            AnalyticsFlowKey.ITINERARY_NO_GROUP_ACTIVITY, null, null, null,
            j2.p_2.b(
                -901095529,
                androidx.compose.foundation.text.contextmenu.internal.c0_2(6, screenModel, screenModifier),
                group
            ),
            group, 1572870, 62
        )
    } else {
        group.E()
    }
    val scope = group.X()
    if (scope != null) {
        // Restart passes the resolved modifier and model, not the original arguments.
        scope.d = DordeNexListLambda(screenModifier, screenModel, changed)
    }
}

/** Scaffold hosting the top bar and the body for [state]. */
fun ItinerariesNoGroupingScaffold(
    state: ItinerariesNoGroupingState,
    modifier: androidx.compose.ui.h_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int
) {
    val group = composer.h(-63200438)
    val dirty = changed or (if (group.L(state)) 4 else 2) or (if (group.L(modifier)) 32 else 16)
    if (group.p(dirty and 1, (dirty and 0x13) != 18)) {
        // Top bar and body are both built from state, so both follow a new state.
        e7_2.a(
            modifier, j2.p_2.b(-621760250, o2_2(state, 5), group), null, null, null, 0, 0L, 0L, null,
            j2.p_2.b(-1803055333, MetroMenuItemContent(state, 1), group), group,
            ((dirty shr 3) and 0xe) or 0x30000030, 508
        )
    } else {
        group.E()
    }
    val scope = group.X()
    if (scope != null) {
        scope.d = androidx.compose.foundation.s_2(state, modifier, changed, 8, false)
    }
}

/** Itinerary list with a saveable selected index, reported through the analytics reporter. */
fun ItinerariesNoGroupingSuccess(
    state: ItinerariesNoGroupingState.Success,
    modifier: androidx.compose.ui.h_2,
    composer: androidx.compose.runtime.l_2,
    changed: Int
) {
    val group = composer.h(1022776252)
    var dirty = if ((changed and 6) == 0) (if (group.L(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.L(modifier)) 32 else 16)
    }
    if (group.p(dirty and 1, (dirty and 0x13) != 18)) {
        // With no inputs, no key change ever resets the saveable selection.
        val inputs = arrayOfNulls<Any>(0)
        var initialValue = group.x()
        val empty = androidx.compose.runtime.l_2.a_2.a
        if (initialValue === empty) {
            // The initializer is created once and cached in the composition.
            initialValue = aa.d_2(23)
            group.q(initialValue)
        }
        val selectedIndex = m2.c_2.c(inputs, initialValue as Function0<Any?>, group, 48) as k1_2<Int?>
        // Item content is rebuilt when the selection holder or state changed; (dirty and 0xe) == 4
        // means state changed.
        val invalidContent = group.L(selectedIndex) or ((dirty and 0xe) == 4)
        var content = group.x()
        if (invalidContent || content === empty) {
            content = androidx.compose.foundation.gestures.l0_2(5, state, selectedIndex)
            group.q(content)
        }
        androidx.compose.foundation.lazy.c_2.a(
            (dirty shr 3) and 0xe, 510, null, null, null, null, group, null, modifier,
            content as Function1<Any?, Unit>, null, false
        )
        val reporter = group.N(LocalAnalyticsReporter) as AnalyticsReporter
        val invalidEffect = group.L(selectedIndex) or group.z(reporter)
        var effect = group.x()
        if (invalidEffect || effect === empty) {
            // The effect block is cached per selection holder and reporter.
            effect = `ItinerariesNoGroupingScreenKt$ItinerariesNoGroupingSuccess$2$1`(selectedIndex, reporter, null)
            group.q(effect)
        }
        // Keyed on Unit, the effect starts once when this enters composition; a rebuilt block does
        // not restart it.
        androidx.compose.runtime.p0_2.d(group, Unit, effect as Function2<Any?, Any?, Any?>)
    } else {
        group.E()
    }
    val scope = group.X()
    if (scope != null) {
        scope.d = androidx.compose.foundation.lazy.p_2(state, changed, 4, modifier)
    }
}
