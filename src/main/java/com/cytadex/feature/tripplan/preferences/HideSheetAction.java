/*
 * Each invoke builds a new TripPlanPreferencesBarWidgetKt$PreferencesBottomSheet$hideSheet$1$1$1
 * from sheetState and onHidden. It hands that object, with the stored scope, to
 * kotlinx.coroutines.g_2.e, then returns Unit.a.
 */
package com.cytadex.feature.tripplan.preferences;

import androidx.compose.material3.k8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideSheetAction implements Function0 {

    public final kotlinx.coroutines.g0_2 scope;
    public final k8 sheetState;
    /**
     * Not called here directly; it is only passed into the object built in invoke, together with
     * sheetState.
     */
    public final Function0 onHidden;

    public HideSheetAction(k8 sheetState, Function0 function0, kotlinx.coroutines.g0_2 coroutineScope) {
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.onHidden = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        kotlinx.coroutines.g_2.e(this.scope, null, null, new TripPlanPreferencesBarWidgetKt$PreferencesBottomSheet$hideSheet$1$1$1(this.sheetState, this.onHidden, null), 3);
        return Unit.a;
    }
}
