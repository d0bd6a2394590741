/*
 * Click handler that logs an analytics event and then reports a preferences mode. Mode 0 logs
 * trip_plan_personal_clicked and passes PreferencesMode.Personal.INSTANCE to onSelected. Any other
 * mode logs trip_plan_all_clicked and passes PreferencesMode.All.INSTANCE.
 */
package com.cytadex.feature.tripplan.preferences;

import analytics.AnalyticsEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FilterClickAction implements Function0 {

    public final AnalyticsEventListener analyticsListener;

    public final Function1 onSelected;

    /**
     * 0 selects the personal branch; 1 or any other value selects the all branch.
     */
    public final int mode;

    public FilterClickAction(AnalyticsEventListener analyticsEventListener, Function1 function1, int mode) {
        this.mode = mode;
        this.analyticsListener = analyticsEventListener;
        this.onSelected = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AnalyticsEventListener barState$delegate = this.analyticsListener;
        switch (this.mode) {
            case 0:
                // Logging comes before the callback, so the event is already recorded if
                // onSelected throws.
                TripPlanPreferencesBarWidgetKt.logButtonClick(barState$delegate, "trip_plan_personal_clicked");
                PreferencesMode.Personal personal = PreferencesMode.Personal.INSTANCE;
                this.onSelected.invoke(personal);
                return Unit.a;
            default:
                TripPlanPreferencesBarWidgetKt.logButtonClick(barState$delegate, "trip_plan_all_clicked");
                PreferencesMode.All all = PreferencesMode.All.INSTANCE;
                this.onSelected.invoke(all);
                return Unit.a;
        }
    }
}
