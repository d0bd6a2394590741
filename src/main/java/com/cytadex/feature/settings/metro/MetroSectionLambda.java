/*
 * Redraws the metro selection layout from the title, query, search state, action callback and
 * content captured on the first call.
 */
package com.cytadex.feature.settings.metro;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for MetroSelectionLayout; it keeps every argument so the body can run again with
 * the same values.
 */
public final class MetroSectionLambda implements Function2<l_2, Integer, Unit> {
    public final int titleResId;
    public final String query;
    public final MetroSearchState state;
    public final Function1 onAction;
    public final Function2 content;
    /**
     * Original flags; invoke sets bit 0 before t2_2.a, so 8 becomes t2_2.a(9).
     */
    public final int changed;

    public MetroSectionLambda(int titleResId, String query, MetroSearchState metroSearchState, Function1 onAction, Function2 content, int changed) {
        this.titleResId = titleResId;
        this.query = query;
        this.state = metroSearchState;
        this.onAction = onAction;
        this.content = content;
        this.changed = changed;
    }

    /**
     * The composer comes from the caller of the replay, but its changed argument is ignored in
     * favour of the stored value.
     */
    @Override
    public final Unit invoke(l_2 composer, Integer changedFlags) {
        int updatedFlags = t2_2.a(this.changed | 1);
        MetroSelectionContentKt.MetroSelectionLayout(this.titleResId, this.query, this.state, this.onAction, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
