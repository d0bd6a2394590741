/*
 * Label body for the time toggle button. It shows the time text, then a StyledSpacer sized from
 * the style, then an arrow-drop-down icon with default padding. The icon's graphics layer is
 * driven by the animated expanded value that was passed in.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.material3.internal.i1_2;
import androidx.compose.material3.k9_2;
import androidx.compose.material3.x3_2;
import androidx.compose.runtime.n3_2;

import about.AboutScreenStyle;
import about.StyledButtonKt;

import com.cytadex.data.tripplan.model.TripPlanTime;

import icon.cache.ArrowDropDownIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import s1.l1_2;

public final class TripPlanTimeIconContent implements Function4 {
    public final n3_2 $expanded;
    public final String label;
    public final TripPlanTime time;

    public TripPlanTimeIconContent(TripPlanTime tripPlanTime, String label, n3_2 expanded) {
        this.time = tripPlanTime;
        this.label = label;
        this.$expanded = expanded;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object scope, Object styleArg, Object composerArg, Object num) {
        l1_2 SelectableButton = (l1_2) scope;
        AboutScreenStyle style = (AboutScreenStyle) styleArg;
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        int changed = d40.h_2.a((Integer) num, SelectableButton, "$this$SelectableButton", style, "style");
        // When the bits under 0x30 are clear, the style's slot is filled in: 32 if
        // composer.L(style) is true and 16 otherwise, so a changed of 0 becomes 32 or 16.
        if ((changed & 0x30) == 0) {
            changed |= composer.L(style) ? 32 : 16;
        }
        // With changed 144 (128 plus 16) the gate gets (0, false); with 32 it gets (0, true),
        // since 32 & 0x91 is 0.
        if (composer.p(changed & 1, (changed & 0x91) != 144)) {
            TripPlanTime tripPlanTime = this.time;
            String label = this.label;
            k9_2.b(TripPlanTimeKt.timeText(tripPlanTime, label, composer), TripPlanTimeKt.timeTextModifier(tripPlanTime, label, composer), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
            // Shifting changed right by 3 and masking with 14 passes the style bits on: 32 gives 4
            // and 16 gives 2.
            StyledButtonKt.StyledSpacer(style, null, composer, changed >> 3 & 14);
            androidx.compose.ui.graphics.vector.c_2 icon = ArrowDropDownIcon.getArrowDropDown();
            androidx.compose.ui.h_2 padding = StyledButtonKt.defaultPadding(style);
            n3_2 expanded = this.$expanded;
            boolean expandedChanged = composer.L(expanded);
            Object rotationBlock = composer.x();
            // Remember the rotation block until the state object changes
            if (expandedChanged || rotationBlock == androidx.compose.runtime.l_2.a_2.a) {
                rotationBlock = new i1_2(expanded, 1);
                composer.q(rotationBlock);
            }
            x3_2.b(icon, null, androidx.compose.ui.graphics.l0_2.a(padding, (Function1) rotationBlock), 0L, composer, 48, 8);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
