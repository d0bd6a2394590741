/*
 * Label body for the disabled time button. Given the button scope, style, composer and a flag int,
 * it shows TripPlanTimeKt.timeText for the stored time and label through k9_2.b, using the
 * modifier from timeTextModifier.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.material3.k9_2;

import about.AboutScreenStyle;

import com.cytadex.data.tripplan.model.TripPlanTime;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import s1.l1_2;

public final class TripPlanTimeButtonLabel implements Function4 {
    public final String label;
    public final TripPlanTime time;

    public TripPlanTimeButtonLabel(TripPlanTime tripPlanTime, String label) {
        this.time = tripPlanTime;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object style, Object composerArg, Object num) {
        l1_2 ButtonLabel = (l1_2) scope;
        AboutScreenStyle it = (AboutScreenStyle) style;
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        int changed = d40.h_2.a((Integer) num, ButtonLabel, "$this$ButtonLabel", it, "it");
        // The gate uses bit 0 and whether the bits under 0x81 differ from 128: changed 129 gives
        // (1, true), while changed 128 gives (0, false) and leads to composer.E only.
        if (composer.p(changed & 1, (changed & 0x81) != 128)) {
            TripPlanTime tripPlanTime = this.time;
            String label = this.label;
            k9_2.b(TripPlanTimeKt.timeText(tripPlanTime, label, composer), TripPlanTimeKt.timeTextModifier(tripPlanTime, label, composer), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
