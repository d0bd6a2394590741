/*
 * Re-runs MetroPairItem for one pair row with its selected state, click callback and modifier.
 */
package com.cytadex.feature.settings.metro;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MetroPairItemLambda implements Function2<l_2, Integer, Unit> {
    /**
     * Raw Pair passed through as captured; its element types are whatever MetroPairItem expects.
     */
    public final Pair pair;
    public final boolean selected;
    public final Function1 onClick;
    public final androidx.compose.ui.h_2 modifier;

    public MetroPairItemLambda(Pair pair, boolean selected, Function1 onClick, androidx.compose.ui.h_2 modifier, int changed) {
        this.pair = pair;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(l_2 composer, Integer changed) {
        // Flags are fixed at t2_2.a(1); the changed value given to the constructor has no effect.
        MetroSelectionContentKt.MetroPairItem(this.pair, this.selected, this.onClick, this.modifier, composer, t2_2.a(1));
        return Unit.INSTANCE;
    }
}
