/*
 * Each invoke makes the same TripPlanResultsContent call from the stored fields, and only the
 * composer comes from the caller.
 */
package com.cytadex.feature.tripplan.ui.content;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.t2_2;

import com.cytadex.feature.tripplan.model.TripPlanAction;
import com.cytadex.feature.tripplan.model.TripPlanContentUiState.TripPlanResults;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import taxi.launcher.TaxiLauncherParams;

/**
 * Replays TripPlanResultsContent with the arguments captured at construction, including the
 * recorded changed and defaults.
 */
public final class TripPlanResultsContentLambda implements Function2 {
    public final TripPlanResults results;
    public final TripPlanAction.CarpoolActionData carpoolActionData;
    public final TaxiLauncherParams taxiLauncherParams;
    public final Function1 onAction;
    public final androidx.compose.ui.h_2 modifier;
    /**
     * spacing is passed on unchanged as the sixth argument, after the modifier.
     */
    public final float spacing;
    /**
     * invoke ORs 1 into changed before passing it through t2_2.a, so a stored 4 becomes 5.
     * defaults is forwarded untouched.
     */
    public final int changed;
    public final int defaults;

    public TripPlanResultsContentLambda(TripPlanResults results,
            TripPlanAction.CarpoolActionData carpoolActionData, TaxiLauncherParams taxiLauncherParams,
            Function1 onAction, androidx.compose.ui.h_2 modifier, float spacing, int changed, int defaults) {
        this.results = results;
        this.carpoolActionData = carpoolActionData;
        this.taxiLauncherParams = taxiLauncherParams;
        this.onAction = onAction;
        this.modifier = modifier;
        this.spacing = spacing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        l_2 composer = (l_2) o;
        ((Integer) o1).getClass();
        int updatedChanged = t2_2.a(changed | 1);
        TripPlanResultsContentKt.TripPlanResultsContent(results, carpoolActionData, taxiLauncherParams, onAction, modifier,
                spacing, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
