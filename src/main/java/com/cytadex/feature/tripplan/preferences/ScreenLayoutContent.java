/*
 * Shows TripPlanPreferencesScreen for the stored title resource id when composer.p returns true
 * for the passed flags, and otherwise only calls composer.E.
 */
package com.cytadex.feature.tripplan.preferences;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLayoutContent implements Function2 {

    public final int titleRes;

    public ScreenLayoutContent(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        int stable = TripPlanPreferencesActivity.$stable;
        if (!composer.p(changed & 1, (changed & 3) != 2)) {
            composer.E();
        } else {
            // null fills the second argument and 0 the flags, regardless of the int this lambda
            // received.
            TripPlanPreferencesScreenKt.TripPlanPreferencesScreen(this.titleRes, null, composer, 0);
        }
        return Unit.a;
    }
}
