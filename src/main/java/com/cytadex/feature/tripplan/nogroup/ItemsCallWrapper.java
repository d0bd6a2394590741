/*
 * Replays one ItineraryNoGroupingStopListItem call. It forwards the position, stop count, stop
 * name, two colours and modifier fixed at construction, together with the Composer received as the
 * first argument.
 */
package com.cytadex.feature.tripplan.nogroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemsCallWrapper implements Function2 {

    /**
     * Forwarded as the first argument of the stop item, ahead of count.
     */
    public final int index;

    public final int count;

    public final String stopName;

    public final long primaryColor;

    public final long secondaryColor;

    public final Modifier modifier;

    public ItemsCallWrapper(int index, int count, String stopName, long primaryColor, long secondaryColor, Modifier modifier, int changed) {
        this.index = index;
        this.count = count;
        this.stopName = stopName;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags argument is computed from the constant 1, not from the int in obj2, which is
        // read but not used.
        int iA = t2_2.a(1);
        ItineraryNoGroupingDialogKt.ItineraryNoGroupingStopListItem(this.index, this.count, this.stopName, this.primaryColor, this.secondaryColor, this.modifier, composer, iA);
        return Unit.a;
    }
}
