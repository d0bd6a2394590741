/*
 * Re-invokes MorePreferencesButton with the label resource id and click callback captured at
 * construction.
 */
package com.cytadex.feature.tripplan.preferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BarWidgetContent implements Function2 {
    public final int labelRes;
    /**
     * Passed through unchanged as MorePreferencesButton's second argument.
     */
    public final Function0 onClick;

    public BarWidgetContent(int labelRes, int changed, Function0 function0) {
        this.labelRes = labelRes;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flags passed on are computed from the constant 1; the int received in obj2 is read but
        // not used.
        int iA = t2_2.a(1);
        TripPlanPreferencesBarWidgetKt.MorePreferencesButton(this.labelRes, this.onClick, composer, iA);
        return Unit.a;
    }
}
