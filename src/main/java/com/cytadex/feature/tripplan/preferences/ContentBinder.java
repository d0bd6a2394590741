/*
 * Replays one of two composable calls chosen by mode. Mode 0 casts first and second to a
 * SortTypesSection and a Function1 and calls SortTypesSection. Any other mode casts them to a
 * TripPlanModel and a Modifier and calls TaxiExposedAnnotatedCard. Both branches pass flags
 * derived from the stored changed value with bit 0 set.
 */
package com.cytadex.feature.tripplan.preferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import com.cytadex.feature.tripplan.model.TripPlanModel;

import app.tripplan.ui2.TaxiExposedKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentBinder implements Function2 {

    public final int mode;
    /**
     * Its type depends on mode; if the stored objects do not match the branch mode selects, the
     * casts in invoke throw ClassCastException.
     */
    public final Object first;

    public final Object second;

    public final int changed;

    public ContentBinder(Object obj, int changed, int mode, Object obj2) {
        this.mode = mode;
        this.first = obj;
        this.second = obj2;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                SortTypesSection sortTypesSection = (SortTypesSection) this.first;
                Function1 sortClicked = (Function1) this.second;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                TripPlanPreferencesScreenKt.SortTypesSection(sortTypesSection, sortClicked, composer, t2_2.a(this.changed | 1));
                return Unit.a;
            default:
                TripPlanModel tripPlanModel = (TripPlanModel) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                TaxiExposedKt.TaxiExposedAnnotatedCard(tripPlanModel, modifier, composer2, t2_2.a(this.changed | 1));
                return Unit.a;
        }
    }
}
