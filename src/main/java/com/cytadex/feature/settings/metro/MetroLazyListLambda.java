/*
 * Re-runs MetroSearchResultsList with the same area, results, item content, modifier and list
 * state.
 */
package com.cytadex.feature.settings.metro;

import androidx.compose.foundation.lazy.l0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import com.cytadex.data.gtfs.metroareas.MetroArea;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MetroLazyListLambda implements Function2<l_2, Integer, Unit> {
    public final MetroArea metroArea;
    public final MetroSearchState.SuccessState.SearchResults results;
    public final Function2 itemContent;
    public final androidx.compose.ui.h_2 modifier;
    /**
     * The same l0_2 instance is handed back on each replay rather than a new one.
     */
    public final l0_2 listState;
    public final int changed;

    public MetroLazyListLambda(MetroArea metroArea, MetroSearchState.SuccessState.SearchResults results, Function2 itemContent, androidx.compose.ui.h_2 modifier, l0_2 listState,
            int changed) {
        this.metroArea = metroArea;
        this.results = results;
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.listState = listState;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(l_2 composer, Integer changedFlags) {
        // Stored flags with bit 0 set, so a stored 2 is passed as t2_2.a(3); invoke's own changed
        // argument is not read.
        int updatedFlags = t2_2.a(this.changed | 1);
        MetroSelectionContentKt.MetroSearchResultsList(this.metroArea, this.results, this.itemContent, this.modifier, this.listState, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
