/*
 * Supplies the content for HistoryTripPlanActivity. On each invoke it reads the activity's view
 * model and two state values held by its lazily created TripPlanEventHandler. It then calls
 * HistoryTripPlanScreenKt.showHistoryTripPlan with a callback bound to the activity's onUiEvent.
 * Reading lazyContent and viewModelLazy here means both are created on first use, not before.
 */
package com.cytadex.feature.tripplan.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.g3_2;

import com.cytadex.feature.tripplan.model.TripPlanAction;
import com.cytadex.feature.tripplan.ui.TripPlanEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lazy.LazyValue;
import taxi.launcher.TaxiLauncherParams;

public final class HistoryTripPlanScreen implements Function2 {
    public final HistoryTripPlanActivity activity;

    public HistoryTripPlanScreen(HistoryTripPlanActivity activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        HistoryTripPlanViewModel historyTripPlanViewModel;
        HistoryTripPlanActivity activity = this.activity;
        Object lazy = activity.lazyContent;
        Composer composer2 = (Composer) obj;
        int intValue = (Integer) obj2;
        // The int's low bits feed the check. With value 2 the second argument is false, and with 3
        // it is true. When p returns false, only E runs and nothing is shown.
        if (composer2.p(intValue & 1, (intValue & 3) != 2)) {
            historyTripPlanViewModel = (HistoryTripPlanViewModel) activity.viewModelLazy.getValue();
            TripPlanAction.CarpoolActionData a = (TripPlanAction.CarpoolActionData) ((g3_2) ((TripPlanEventHandler) ((LazyValue) lazy).getValue()).rideHailingState).getValue();
            TaxiLauncherParams a2 = (TaxiLauncherParams) ((g3_2) ((TripPlanEventHandler) ((LazyValue) lazy).getValue()).taxiPopupDataState).getValue();
            // The onUiEvent reference is rebuilt only when z(activity) returns true or x returns
            // Composer.a_2.a. It is then stored with q, and later passes reuse the cached object.
            boolean z = composer2.z(activity);
            Object x = composer2.x();
            if (z || x == Composer.a_2.a) {
                HistoryTripPlanActivity$onCreate$1$1$1 reference = new HistoryTripPlanActivity$onCreate$1$1$1(1, activity,
                        HistoryTripPlanActivity.class, "onUiEvent",
                        "onUiEvent(Lcom/cytadex/feature/tripplan/history/HistoryTripPlanUiEvent;)V", 0);
                composer2.q(reference);
                x = reference;
            }
            // The modifier is passed as null and the flags as 0.
            HistoryTripPlanScreenKt.showHistoryTripPlan(historyTripPlanViewModel, a, a2, (Function1) x, null, composer2, 0);
            return Unit.INSTANCE;
        }
        composer2.E();
        return Unit.INSTANCE;
    }
}
