/*
 * Composable content that paints the ic_fuel_12 drawable tinted with the stored color, built the
 * same way as the congestion icon except for the drawable.
 */
package com.cytadex.feature.tripplan.ui.content.misc;

import androidx.compose.material3.x3_2;
import androidx.compose.runtime.l_2;

import com.cytadex.feature.tripplan.TripPlanDrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import painter.PainterResources;

public final class FuelIconLambda implements Function2 {
    public final long tint;

    public FuelIconLambda(long tint) {
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        l_2 composer = (l_2) o;
        int changed = (Integer) o1;
        // Painting depends on composer.p. changed = 3 passes (1, true), while changed = 2 passes
        // (0, false) and leads to composer.E() instead.
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            x3_2.a(PainterResources.painterResource(TripPlanDrawableIds.ic_fuel_12, 0, composer), null, null, tint,
                    composer, 56, 4);
        } else {
            composer.E();
        }
        return Unit.INSTANCE;
    }
}
