/*
 * Captures the arguments of one HistoryTripPlanScreenKt.showTripPlanResults call so the call can
 * be repeated later from a Composer and an int. invoke reads the Composer from its first argument
 * and forwards the stored data, carpool data, taxi params, callback, modifier and weight
 * unchanged. Only the flags are altered before the call.
 */
package com.cytadex.feature.tripplan.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.cytadex.feature.tripplan.model.TripPlanContentUiState;
import com.cytadex.feature.tripplan.model.TripPlanAction;
import taxi.launcher.TaxiLauncherParams;
import androidx.compose.ui.Modifier;

public final class DimensionedScreenLambda implements Function2 {
    public final int $$changed;
    public final TripPlanContentUiState.TripPlanResults $data;
    public final Modifier $modifier;
    public final Function1 $onEvent;
    public final TaxiLauncherParams $params;
    public final TripPlanAction.CarpoolActionData $tripPlan;
    public final float $weight;

    public DimensionedScreenLambda(TripPlanContentUiState.TripPlanResults tripPlanResults, TripPlanAction.CarpoolActionData carpoolActionData, TaxiLauncherParams taxiLauncherParams, Function1 function1, Modifier modifier, float f, int i) {
        this.$data = tripPlanResults;
        this.$tripPlan = carpoolActionData;
        this.$params = taxiLauncherParams;
        this.$onEvent = function1;
        this.$modifier = modifier;
        this.$weight = f;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored $$changed drives the call, not the int invoke receives. 1 is ORed in before
        // t2_2.a, so a stored 6 is passed as 7 and a stored 7 stays 7.
        int a = t2_2.a(this.$$changed | 1);
        HistoryTripPlanScreenKt.showTripPlanResults(this.$data, this.$tripPlan, this.$params, this.$onEvent, this.$modifier, this.$weight, composer, a);
        return Unit.INSTANCE;
    }
}
