/*
 * Re-invokes ActionButton with the stored label resource id.
 */
package com.cytadex.feature.tripplan.preferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    public final int labelRes;

    public ScreenContentWrapper(int labelRes, int changed) {
        this.labelRes = labelRes;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iA = t2_2.a(1);
        // ActionButton takes the flags second and the Composer last; here the flags come from the
        // constant 1, whereas ScreenSectionContent passes 0.
        TripPlanPreferencesScreenKt.ActionButton(this.labelRes, iA, composer);
        return Unit.a;
    }
}
