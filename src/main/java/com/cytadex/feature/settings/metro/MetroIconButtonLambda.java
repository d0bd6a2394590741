/*
 * Draws the icon inside an icon button slot, choosing between a back icon with a resolved text
 * description and an add icon with none.
 */
package com.cytadex.feature.settings.metro;

import androidx.compose.material3.x3_2;
import androidx.compose.runtime.l_2;

import about.AboutScreenStyle;

import com.cytadex.feature.tripplan.TripPlanDrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import resources.CommonStringIds;

import s1.l1_2;

public final class MetroIconButtonLambda implements Function4<l1_2, AboutScreenStyle, l_2, Integer, Unit> {
    /** 0 draws the back arrow icon, anything else the add icon. */
    public final int kind;

    public MetroIconButtonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(l1_2 scope, AboutScreenStyle style, l_2 composer, Integer changed) {
        switch (this.kind) {
            case 0: {
                int changedFlags = changed.intValue();
                // Gating uses bit 0 and whether the bits in 0x81 equal exactly 128. A changed of
                // 128 gives (0, false) and 129 gives (1, true). When the call returns false, the
                // icon is skipped and composer.E runs.
                if (composer.p(changedFlags & 1, (changedFlags & 0x81) != 128)) {
                    x3_2.b(a2.a_2.a(), b3.d_2.b(composer, CommonStringIds.action_back), null, 0L, composer, 0, 12);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = changed.intValue();
                if (composer.p(changedFlags & 1, (changedFlags & 0x81) != 128)) {
                    // Same gating as the back branch; the drawable is loaded from ic_add_16 and
                    // passed with a null description.
                    x3_2.a(b3.b_2.a(TripPlanDrawableIds.ic_add_16, 0, composer), null, null, 0L, composer, 56, 12);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
