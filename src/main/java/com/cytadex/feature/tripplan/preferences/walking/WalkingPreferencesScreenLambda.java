/*
 * Hosts the walking preferences screen for an activity. On each composition it reads the view
 * model from the activity and builds the activity's onUiEvent method as a callback. It remembers
 * that callback in the composer so later compositions with the same activity reuse it. Both are
 * then passed to WalkingPreferencesScreen.
 */
package com.cytadex.feature.tripplan.preferences.walking;

import androidx.compose.runtime.Composer;

import events.UiEventReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Hosts the walking preferences screen, remembering the activity's onUiEvent reference.
public final class WalkingPreferencesScreenLambda implements Function2 {
    public final TripPlanWalkingPreferencesActivity activity;

    public WalkingPreferencesScreenLambda(TripPlanWalkingPreferencesActivity activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The static defaultArg is read into a local that the rest of invoke does not use.
        int defaultArg = TripPlanWalkingPreferencesActivity.defaultArg;
        // Emits only when composer.p returns true. For example, changed = 2 gives false and
        // changed = 3 gives true. Otherwise composer.E() skips the screen.
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            TripPlanWalkingPreferencesActivity tripPlanWalkingPreferencesActivity = this.activity;
            // The view model is read from the activity's viewModel holder on each composition that
            // is not skipped.
            TripPlanWalkingPreferencesViewModel viewModel = (TripPlanWalkingPreferencesViewModel) tripPlanWalkingPreferencesActivity.viewModel.getValue();
            // This read is reported as a change when the activity differs from the one last
            // recorded. Along with the empty-slot check below, it decides whether the stored
            // callback can be reused.
            boolean activityChanged = composer.z(tripPlanWalkingPreferencesActivity);
            Object remembered = composer.x();
            // A new reference is built when the activity changed or when the slot still holds the
            // Composer.Companion.a sentinel, as on the first composition.
            if (activityChanged || remembered == Composer.Companion.a) {
                // This is an arity-1 bound reference to the activity's onUiEvent, taking a
                // TripWalkingUiEvent, named with its method signature.
                TripPlanWalkingPreferencesActivity$onCreate$1$1$1 onUiEvent = new TripPlanWalkingPreferencesActivity$onCreate$1$1$1(1, tripPlanWalkingPreferencesActivity, TripPlanWalkingPreferencesActivity.class, "onUiEvent", "onUiEvent(Lcom/cytadex/feature/tripplan/preferences/walking/TripWalkingUiEvent;)V", 0);
                // Storing it in the slot lets the next composition with the same activity reuse
                // this instance and skip the rebuild.
                composer.q(onUiEvent);
                remembered = onUiEvent;
            }
            // The stored value is cast to UiEventReference and then Function1, so whatever the
            // slot holds must be such a reference.
            WalkingPreferencesScreenKt.WalkingPreferencesScreen(viewModel, (Function1) ((UiEventReference) remembered), composer, 0);
        } else {
            composer.E();
        }
        return Unit.a;
    }
}
