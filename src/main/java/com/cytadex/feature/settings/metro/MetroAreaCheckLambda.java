/*
 * Re-runs MetroGroupItem for one country row, keeping the country, its selected state, its click
 * callback and its modifier so the row can be drawn again with the same inputs.
 */
package com.cytadex.feature.settings.metro;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import com.cytadex.data.gtfs.metroareas.MetroAreaCountry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MetroAreaCheckLambda implements Function2<l_2, Integer, Unit> {
    public final MetroAreaCountry country;
    public final boolean selected;
    public final Function1 onClick;
    public final androidx.compose.ui.h_2 modifier;

    public MetroAreaCheckLambda(MetroAreaCountry metroAreaCountry, boolean selected, Function1 onClick, androidx.compose.ui.h_2 modifier, int changed) {
        this.country = metroAreaCountry;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(l_2 composer, Integer changed) {
        // Passes t2_2.a(1) regardless of the changed value given to the constructor or to invoke.
        MetroSelectionContentKt.MetroGroupItem(this.country, this.selected, this.onClick, this.modifier, composer, t2_2.a(1));
        return Unit.INSTANCE;
    }
}
