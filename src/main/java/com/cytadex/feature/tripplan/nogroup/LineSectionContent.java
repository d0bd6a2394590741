/*
 * Re-invokes LineLegDialog with the line leg, two colours and dismiss callback captured at
 * construction, passing flags derived from the stored changed value.
 */
package com.cytadex.feature.tripplan.nogroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LineSectionContent implements Function2 {

    public final ItineraryNoGroupingLineLeg line;

    public final Function0 onDismiss;

    /**
     * Flag bits kept from the original call; invoke sets bit 0 before use, so 4 becomes 5 and 5
     * stays 5.
     */
    public final int changed;

    public final long primaryColor;

    public final long secondaryColor;

    public LineSectionContent(ItineraryNoGroupingLineLeg itineraryNoGroupingLineLeg, long primaryColor, long secondaryColor, Function0 function0, int changed) {
        this.line = itineraryNoGroupingLineLeg;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.onDismiss = function0;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int received in obj2 is read but ignored.
        int iA = t2_2.a(this.changed | 1);
        ItineraryNoGroupingDialogKt.LineLegDialog(this.line, this.primaryColor, this.secondaryColor, this.onDismiss, composer, iA);
        return Unit.a;
    }
}
