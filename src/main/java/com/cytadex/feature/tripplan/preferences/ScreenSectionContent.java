/*
 * Shows an ActionButton for the stored label resource id with 0 as its flags when composer.p
 * returns true for changed & 1 and (changed & 3) != 2; otherwise it only calls composer.E.
 */
package com.cytadex.feature.tripplan.preferences;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenSectionContent implements Function2 {

    public final int labelRes;

    public ScreenSectionContent(int labelRes) {
        this.labelRes = labelRes;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if (!composer.p(changed & 1, (changed & 3) != 2)) {
            composer.E();
        } else {
            TripPlanPreferencesScreenKt.ActionButton(this.labelRes, 0, composer);
        }
        return Unit.a;
    }
}
