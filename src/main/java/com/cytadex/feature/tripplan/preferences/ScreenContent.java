/*
 * Re-invokes PreferencesSections with the four preference sections, change callback, modifier and
 * scroll state captured at construction. The stored defaults value travels separately as the final
 * argument. The flags argument is computed from the constant 1 rather than from the int received
 * in obj2, which is read but not used.
 */
package com.cytadex.feature.tripplan.preferences;

import androidx.compose.foundation.y1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {

    public final PersonalSection personalSection;
    public final Modifier modifier;

    public final RouteTypesSection routeTypesSection;

    public final SortTypesSection sortTypesSection;

    public final TransportTypesSection transportTypesSection;

    public final Function1 onPreferenceChanged;

    /**
     * The y1_2 state given to PreferencesSections as its seventh argument, right after the
     * modifier.
     */
    public final y1_2 scrollState;

    /**
     * Kept apart from the flags; forwarded unchanged as the last argument of PreferencesSections.
     */
    public final int defaults;

    public ScreenContent(SortTypesSection sortTypesSection, RouteTypesSection routeTypesSection, TransportTypesSection transportTypesSection, PersonalSection personalSection, Function1 function1, Modifier modifier, y1_2 scrollState, int changed, int defaults) {
        this.sortTypesSection = sortTypesSection;
        this.routeTypesSection = routeTypesSection;
        this.transportTypesSection = transportTypesSection;
        this.personalSection = personalSection;
        this.onPreferenceChanged = function1;
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sections are read into locals but passed in constructor order: sort, route, transport,
        // personal.
        PersonalSection personalSection = this.personalSection;
        RouteTypesSection routeTypesSection = this.routeTypesSection;
        TransportTypesSection transportTypesSection = this.transportTypesSection;
        SortTypesSection sortTypesSection = this.sortTypesSection;
        int iA = t2_2.a(1);
        TripPlanPreferencesScreenKt.PreferencesSections(sortTypesSection, routeTypesSection, transportTypesSection, personalSection, this.onPreferenceChanged, this.modifier, this.scrollState, composer, iA, this.defaults);
        return Unit.a;
    }
}
