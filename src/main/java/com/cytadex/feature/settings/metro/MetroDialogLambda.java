/*
 * Re-runs either a metro city item or an itinerary item with no grouping. Both share one class
 * because both take an item, a selected flag, a callback and a modifier.
 */
package com.cytadex.feature.settings.metro;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import com.cytadex.data.gtfs.metroareas.MetroArea;
import com.cytadex.feature.tripplan.nogroup.ItineraryNoGroupingKt;
import com.cytadex.feature.tripplan.nogroup.NoGroupingItinerary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MetroDialogLambda implements Function2<l_2, Integer, Unit> {
    /** 0 recomposes a metro city item, anything else an itinerary item. */
    public final int kind;
    public final Object item;
    public final boolean selected;
    /**
     * Typed as hd0.f_2 and cast per branch: to Function1 for a city item and to Function0 for an
     * itinerary item.
     */
    public final hd0.f_2 callback;
    public final androidx.compose.ui.h_2 modifier;

    public MetroDialogLambda(Object item, boolean selected, hd0.f_2 callback, androidx.compose.ui.h_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.selected = selected;
        this.callback = callback;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke(l_2 composer, Integer changed) {
        switch (this.kind) {
            case 0:
                MetroSelectionContentKt.MetroCityItem((MetroArea) this.item, this.selected, (Function1) this.callback, this.modifier, composer, t2_2.a(1));
                return Unit.INSTANCE;
            default:
                // Uses a fixed 3073 (1 plus 3072) where the city branch uses 1; neither branch
                // reads the changed value from the constructor or invoke.
                ItineraryNoGroupingKt.ItineraryNoGroupingItem((NoGroupingItinerary) this.item, this.selected, (Function0) this.callback, this.modifier, composer, t2_2.a(3073));
                return Unit.INSTANCE;
        }
    }
}
