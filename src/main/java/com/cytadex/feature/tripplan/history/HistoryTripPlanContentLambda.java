/*
 * Holds a view model, carpool data, taxi launcher params, an event callback and a modifier, so
 * that HistoryTripPlanScreenKt.showHistoryTripPlan can be called again from whatever Composer
 * invoke receives.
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

public final class HistoryTripPlanContentLambda implements Function2 {
    public final Modifier $modifier;
    public final Function1 $onEvent;
    public final TaxiLauncherParams $params;
    public final TripPlanAction.CarpoolActionData $tripPlan;
    public final HistoryTripPlanViewModel $viewModel;

    public HistoryTripPlanContentLambda(HistoryTripPlanViewModel historyTripPlanViewModel, TripPlanAction.CarpoolActionData carpoolActionData, TaxiLauncherParams taxiLauncherParams, Function1 function1, Modifier modifier, int i) {
        this.$viewModel = historyTripPlanViewModel;
        this.$tripPlan = carpoolActionData;
        this.$params = taxiLauncherParams;
        this.$onEvent = function1;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Unlike the other wrappers in this package, no stored flags are combined here. t2_2.a
        // always receives 1, whatever int invoke is given, and that result is passed as the last
        // argument.
        int a = t2_2.a(1);
        HistoryTripPlanScreenKt.showHistoryTripPlan(this.$viewModel, this.$tripPlan, this.$params, this.$onEvent, this.$modifier, composer, a);
        return Unit.INSTANCE;
    }
}
