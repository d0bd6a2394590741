/*
 * One class serves two redraw targets, chosen by variant, which each constructor fixes. Variant 0
 * passes an int and a view model to TripPlanPreferencesScreen, and variant 1 passes a UI state to
 * TripPlanPreferencesContent. The shared argument field is cast back to the matching type in
 * invoke.
 */
package com.cytadex.feature.tripplan.preferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts either the preferences screen (variant 0) or its content for a UI state (variant 1).
public final class ViewModelOrActivityLambda implements Function2 {
    public final int variant;
    public final int flags;
    public final Object argument;

    /**
     * Sets variant 0 and stores the view model. The last int is not kept.
     */
    public ViewModelOrActivityLambda(int flags, TripPlanPreferencesViewModel tripPlanPreferencesViewModel, int unused) {
        this.variant = 0;
        this.flags = flags;
        this.argument = tripPlanPreferencesViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // The captured flags go in as the screen's first parameter, not as the changed
                // mask, which is built from 1.
                TripPlanPreferencesScreenKt.TripPlanPreferencesScreen(this.flags, (TripPlanPreferencesViewModel) this.argument, (Composer) composerArg, RecomposeScopeImplKt.a(1));
                return Unit.a;
            default:
                // Any variant other than 0 lands here. The argument must then be a
                // TripPlanPreferencesUiState, or the cast throws ClassCastException.
                TripPlanPreferencesScreenKt.TripPlanPreferencesContent((TripPlanPreferencesUiState) this.argument, (Composer) composerArg, RecomposeScopeImplKt.a(this.flags | 1));
                return Unit.a;
        }
    }

    /**
     * Sets variant 1 and keeps flags as the base of the changed mask.
     */
    public ViewModelOrActivityLambda(TripPlanPreferencesUiState tripPlanPreferencesUiState, int flags) {
        this.variant = 1;
        this.argument = tripPlanPreferencesUiState;
        this.flags = flags;
    }
}
