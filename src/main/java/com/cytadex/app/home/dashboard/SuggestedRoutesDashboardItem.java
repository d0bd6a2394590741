/*
 * Drives the suggested routes section of the dashboard. It provides the edit-destination and
 * filter fragments, and on search it builds TripPlanParams from the chosen locations and options,
 * then starts the trip planner with SuggestRoutesActivity as the target class.
 */
package com.cytadex.app.home.dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.suggestedroutes.SuggestRoutesActivity;
import com.cytadex.app.suggestedroutes.SuggestedRoutesEditDestinationFragment;
import com.cytadex.app.suggestedroutes.SuggestedRoutesFragment;
import com.cytadex.app.suggestedroutes.TripPlanOptions;
import com.cytadex.app.tripplanner.EditDestinationFragment;
import com.cytadex.app.tripplanner.TripPlannerActivity;
import com.cytadex.app.tripplanner.TripPlannerBaseFragment;
import com.cytadex.suggestedroutes.TripPlanParams;
import com.cytadex.tripplanner.TripPlannerLocations;
import com.cytadex.tripplanner.TripPlannerOptions;

import app.analytics2.AnalyticsEvent;

/**
 * Implementation of the logic of the section where the suggest routes are
 * located in the dashboard state
 */
public class SuggestedRoutesDashboardItem extends ContextMenuState {

    @NonNull
    @Override
    public final EditDestinationFragment createResultsFragment() {
        // An empty argument Bundle is attached, so the edit-destination fragment starts without
        // preset values.
        Bundle args = new Bundle();
        SuggestedRoutesEditDestinationFragment fragment = new SuggestedRoutesEditDestinationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public final TripPlannerBaseFragment createFilterFragment() {
        return SuggestedRoutesFragment.newInstance(null, false);
    }

    @Override
    public final void startTripPlan(@NonNull TripPlannerLocations tripPlannerLocations,
                                 @NonNull TripPlannerOptions tripPlannerOptions) {
        // The options must be a TripPlanOptions; otherwise this cast throws a ClassCastException
        // before anything is submitted or launched.
        TripPlanOptions tripPlanOptions = (TripPlanOptions) tripPlannerOptions;
        // Notify the analytics server that the search route is clicked
        submit(new AnalyticsEvent(AnalyticsEventKey.SEARCH_ROUTES_CLICKED));

        // The builder takes the two locations and the arrive-at, transport filter and transfer
        // limit from the options; the maximum transfer count is the one value set through a setter
        // rather than a field.
        TripPlanParams.Builder builder = new TripPlanParams.Builder();
        builder.startLocation = tripPlannerLocations.startLocation;
        builder.endLocation = tripPlannerLocations.endLocation;
        builder.arriveAt = tripPlanOptions.arriveAt;
        builder.transportTypeFilter = tripPlanOptions.transportTypeFilter;
        builder.setMaxTransferCount(tripPlanOptions.maxTransferCount);
        TripPlanParams params = builder.build();

        // The same params and flag are used by the offline section; here they launch
        // SuggestRoutesActivity, after the click event has been submitted.
        startActivity(TripPlannerActivity.createIntent(getContext(), SuggestRoutesActivity.class, params, true));
    }
}
