/*
 * Builds the trip plan screen each time it is invoked with a composer and a change mask, and
 * always returns Unit.INSTANCE. When composer.p accepts the mask, it reads the current plan
 * content and screen config from the activity's lazily held UI state. It then fetches the view
 * model and the plan request's locations and passes them, with two callbacks, to
 * TripPlanScreenKt.TripPlanScreen. Each callback is rebuilt and handed to composer.q only when
 * composer.z(activity) is true or composer.x() yields l_2.a_2.a; otherwise the object from
 * composer.x() is reused. When the mask is rejected, only composer.E runs.
 */
package com.cytadex.feature.tripplan;

import androidx.compose.runtime.g3_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.l_2$a_2$a;

import com.cytadex.feature.tripplan.model.TripPlanState;
import com.cytadex.feature.tripplan.ui.TripPlanScreenKt;
import com.cytadex.feature.tripplan.ui.TripPlanUiState;

import config.ScreenConfig;

import lazy.LazyValue;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TripPlanScreenComposable implements Function2 {
    public final TripPlanActivity activity;

    public TripPlanScreenComposable(TripPlanActivity tripPlanActivity) {
        this.activity = tripPlanActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        TripPlanActivity tripPlanActivity = this.activity;
        Object uiState = tripPlanActivity.uiState;
        l_2 composer = (l_2) composerArg;
        int changed = (Integer) changedArg;
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            TripPlanViewModel viewModel = tripPlanActivity.getViewModel();
            // This cast requires the plan state to hold a TripPlanState.Content; any other value
            // throws a ClassCastException here.
            TripPlanState.Content content = (TripPlanState.Content) ((g3_2) ((TripPlanUiState) ((LazyValue) uiState)
                    .getValue()).planState).getValue();
            ScreenConfig config = (ScreenConfig) ((g3_2) ((TripPlanUiState) ((LazyValue) uiState).getValue()).configState)
                    .getValue();
            boolean activityChanged = composer.z(tripPlanActivity);
            Object onUiEvent = composer.x();
            l_2$a_2$a empty = l_2.a_2.a;
            if (activityChanged || onUiEvent == empty) {
                // Remembered function reference to the activity's onUiEvent
                TripPlanActivity$onCreate$1$1$1 reference = new TripPlanActivity$onCreate$1$1$1(1, tripPlanActivity, TripPlanActivity.class,
                        "onUiEvent", "onUiEvent(Lcom/cytadex/feature/tripplan/ui/TripPlanUiEvent;)V", 0);
                composer.q(reference);
                onUiEvent = reference;
            }
            Function1 onUiEventFunction = (Function1) onUiEvent;
            // The locations are read from the plan request on every invocation rather than kept
            // between calls.
            Pair locations = tripPlanActivity.getPlanRequest().getLocations();
            boolean activityChangedAgain = composer.z(tripPlanActivity);
            Object onClose = composer.x();
            if (activityChangedAgain || onClose == empty) {
                onClose = new androidx.compose.foundation.a_2(tripPlanActivity, 16);
                composer.q(onClose);
            }
            TripPlanScreenKt.TripPlanScreen(viewModel, content, config, onUiEventFunction, locations, (Function0) onClose, composer, 0);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
