/*
 * Replays one of three composables from four opaque captured arguments: the metro area lazy list,
 * a call forwarded to another composable lambda, or the taxi popup. kind selects the branch. Each
 * branch casts first through fourth to the types its target takes, so a caller must pass them in
 * the matching order.
 */
package com.cytadex.feature.settings.metro;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import com.cytadex.data.gtfs.metroareas.MetroArea;
import com.cytadex.data.gtfs.metroareas.MetroAreaCountries;
import com.cytadex.data.taxiconfig.model.TaxiPopupConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.taxi.ui.TaxiPopupKt;

/** Restart lambda shared by several composables; {@link #kind} selects which one is recomposed. */
public final class MetroComposableLambda implements Function2<l_2, Integer, Unit> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Stored flags from the original call; branch 0 and the default branch send t2_2.a(changed |
     * 1), while branch 1 sends t2_2.a(changed) | 1.
     */
    public final int changed;

    public MetroComposableLambda(int changed, int kind, Object first, Object second, Object third, Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(l_2 composer, Integer changedFlags) {
        switch (this.kind) {
            case 0: {
                MetroAreaCountries metroAreaCountries = (MetroAreaCountries) this.first;
                MetroArea metroArea = (MetroArea) this.second;
                Function2 itemContent = (Function2) this.third;
                androidx.compose.ui.h_2 modifier = (androidx.compose.ui.h_2) this.fourth;
                MetroSelectionContentKt.MetroLazyList(metroAreaCountries, metroArea, itemContent, modifier, composer, t2_2.a(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.first;
                // Here 1 is ORed after t2_2.a, not before: with a stored 6 this sends t2_2.a(6) |
                // 1, while the other branches send t2_2.a(7).
                int updatedFlags = t2_2.a(this.changed) | 1;
                lambda.d(this.second, this.third, this.fourth, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1 shows the taxi popup, passing its two Function0 values in
            // captured order.
            default: {
                Function0 function0 = (Function0) this.first;
                Function0 function02 = (Function0) this.second;
                TaxiPopupConfig taxiPopupConfig = (TaxiPopupConfig) this.third;
                androidx.compose.ui.h_2 modifier2 = (androidx.compose.ui.h_2) this.fourth;
                TaxiPopupKt.showTaxiPopup(function0, function02, taxiPopupConfig, modifier2, composer, t2_2.a(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
