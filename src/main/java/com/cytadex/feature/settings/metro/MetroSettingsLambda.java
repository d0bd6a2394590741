/*
 * Re-runs one of two modifier-only composables, the metro empty placeholder or the trip plan icon,
 * with the modifier captured at construction.
 */
package com.cytadex.feature.settings.metro;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import com.cytadex.feature.tripplan.ui.content.misc.TripPlanMiscKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MetroSettingsLambda implements Function2<l_2, Integer, Unit> {
    /** 0 recomposes the empty placeholder, anything else the trip plan icon. */
    public final int kind;
    public final androidx.compose.ui.h_2 modifier;

    public MetroSettingsLambda(int changed, int kind, androidx.compose.ui.h_2 modifier) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(l_2 composer, Integer changed) {
        // Only 0 picks the placeholder; every other kind shows TripPlanIcon, and both branches
        // pass t2_2.a(1) regardless of the changed arguments.
        switch (this.kind) {
            case 0:
                MetroSelectionContentKt.EmptyPlaceholder(this.modifier, composer, t2_2.a(1));
                return Unit.INSTANCE;
            default:
                TripPlanMiscKt.TripPlanIcon(this.modifier, composer, t2_2.a(1));
                return Unit.INSTANCE;
        }
    }
}
