/*
 * Stores a TripPlanUiState together with carpool data, taxi params, a callback, a modifier and two
 * int values. When invoked with a Composer, it replays them into
 * HistoryTripPlanScreenKt.showUiState.
 */
package com.cytadex.feature.tripplan.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.cytadex.feature.tripplan.model.TripPlanAction;
import taxi.launcher.TaxiLauncherParams;
import androidx.compose.ui.Modifier;

public final class HistoryTripPlanContentWithFlagsLambda implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final Modifier $modifier;
    public final Function1 $onEvent;
    public final TaxiLauncherParams $params;
    public final TripPlanAction.CarpoolActionData $tripPlan;
    public final TripPlanUiState $uiState;

    public HistoryTripPlanContentWithFlagsLambda(TripPlanUiState tripPlanUiState, TripPlanAction.CarpoolActionData carpoolActionData, TaxiLauncherParams taxiLauncherParams, Function1 function1, Modifier modifier, int i, int i2) {
        this.$uiState = tripPlanUiState;
        this.$tripPlan = carpoolActionData;
        this.$params = taxiLauncherParams;
        this.$onEvent = function1;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only $$changed has 1 ORed in and goes through t2_2.a. $$changed1 is passed on as is, so
        // stored values 0 and 8 become t2_2.a(1) and 8.
        int a = t2_2.a(this.$$changed | 1);
        HistoryTripPlanScreenKt.showUiState(this.$uiState, this.$tripPlan, this.$params, this.$onEvent, this.$modifier, composer, a, this.$$changed1);
        return Unit.INSTANCE;
    }
}
