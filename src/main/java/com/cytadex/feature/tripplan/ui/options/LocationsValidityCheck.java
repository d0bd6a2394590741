/*
 * Checks whether both trip ends are chosen. For each of origin and destination that is null, it
 * launches a coroutine on the stored scope with the matching ShakeAnimationState, then reports
 * true only when both are present. The launches come before the result and do not affect it.
 */
package com.cytadex.feature.tripplan.ui.options;

import com.cytadex.feature.tripplan.model.OptionsUiState;
import com.cytadex.feature.tripplan.model.TripPlanParamLocation;

import kotlin.jvm.functions.Function0;

public final class LocationsValidityCheck implements Function0 {
    public final OptionsUiState $locations;
    public final kotlinx.coroutines.g0_2 $scope;
    public final ShakeAnimationState destinationSheet;
    public final ShakeAnimationState originSheet;

    public LocationsValidityCheck(OptionsUiState optionsUiState, kotlinx.coroutines.g0_2 scope, ShakeAnimationState originSheet, ShakeAnimationState destinationSheet) {
        this.$locations = optionsUiState;
        this.$scope = scope;
        this.originSheet = originSheet;
        this.destinationSheet = destinationSheet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean isSet;
        TripPlanParamLocation origin = this.$locations.origin;
        TripPlanParamLocation destination = this.$locations.destination;
        // Example: with origin null and destination set, one job is launched for originSheet and
        // the result is false; with both null, two jobs are launched.
        if (origin == null) {
            kotlinx.coroutines.g_2.e(this.$scope, null, null, new TripPlanOptionsKt$TripPlanOptions$1$isLocationsSet$1$1$1(this.originSheet, null), 3);
        }
        if (destination == null) {
            kotlinx.coroutines.g_2.e(this.$scope, null, null, new TripPlanOptionsKt$TripPlanOptions$1$isLocationsSet$1$1$2(this.destinationSheet, null), 3);
        }
        if (this.$locations.origin == null || destination == null) {
            isSet = false;
        } else {
            isSet = true;
        }
        return Boolean.valueOf(isSet);
    }
}
