/*
 * Re-invokes SelectableOption with the label, resource icon, selected flag and click callback
 * captured at construction, with flags computed from the constant 1.
 */
package com.cytadex.feature.tripplan.preferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import image.ImageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsItemContent implements Function2 {

    /**
     * Passed as the third argument; not read anywhere else in this class.
     */
    public final boolean selected;
    public final String label;

    public final ImageModel.Resource icon;

    public final Function0 onClick;

    public SettingsItemContent(String str, ImageModel.Resource icon, boolean selected, Function0 function0, int changed) {
        this.label = str;
        this.icon = icon;
        this.selected = selected;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = this.label;
        ImageModel.Resource icon = this.icon;
        Function0 function0 = this.onClick;
        int iA = t2_2.a(1);
        boolean selected = this.selected;
        // SelectableOption receives the values in constructor order, label, icon, selected,
        // onClick, followed by the Composer and flags.
        TripPlanPreferencesScreenKt.SelectableOption(str, icon, selected, function0, composer, iA);
        return Unit.a;
    }
}
