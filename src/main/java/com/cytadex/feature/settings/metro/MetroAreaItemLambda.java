/*
 * Re-runs MetroSearchSheet with every value it was first called with, so the sheet redraws from
 * the same title, query, results and callbacks.
 */
package com.cytadex.feature.settings.metro;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import com.cytadex.data.gtfs.metroareas.MetroArea;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MetroAreaItemLambda implements Function2<l_2, Integer, Unit> {
    public final int titleResId;
    public final String query;
    public final MetroArea metroArea;
    public final MetroSearchState.Search.SearchResults results;
    public final Function1 onAction;
    public final Function2 itemContent;
    public final androidx.compose.ui.h_2 modifier;
    public final boolean enabled;
    /**
     * Stored flags from the original call; invoke ORs in 1 before t2_2.a, so a stored 0 becomes
     * t2_2.a(1) and a stored 4 becomes t2_2.a(5).
     */
    public final int changed;

    public MetroAreaItemLambda(int titleResId, String query, MetroArea metroArea, MetroSearchState.Search.SearchResults results, Function1 onAction, Function2 itemContent,
            androidx.compose.ui.h_2 modifier, boolean enabled, int changed) {
        this.titleResId = titleResId;
        this.query = query;
        this.metroArea = metroArea;
        this.results = results;
        this.onAction = onAction;
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(l_2 composer, Integer changedFlags) {
        // Uses the composer given to invoke, but ignores invoke's own changed argument in favour
        // of the stored flags.
        int updatedFlags = t2_2.a(this.changed | 1);
        MetroSelectionContentKt.MetroSearchSheet(this.titleResId, this.query, this.metroArea, this.results, this.onAction, this.itemContent, this.modifier, this.enabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
