/*
 * Drives the offline routes section of the dashboard. It supplies an offline edit-destination
 * fragment for results and a suggested-routes fragment for filters. startTripPlan turns the chosen
 * locations and options into TripPlanParams and launches the trip planner, with
 * PartialOfflineTripPlannerActivity as the target class.
 */
package com.cytadex.app.home.dashboard;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.offline.tripplanner.PartialOfflineTripPlannerActivity;
import com.cytadex.app.suggestedroutes.SuggestedRoutesFragment;
import com.cytadex.app.suggestedroutes.TripPlanOptions;
import com.cytadex.app.tripplanner.EditDestinationFragment;
import com.cytadex.app.tripplanner.TripPlannerActivity;
import com.cytadex.app.tripplanner.TripPlannerBaseFragment;
import com.cytadex.suggestedroutes.TripPlanParams;
import com.cytadex.tripplanner.TripPlannerLocations;
import com.cytadex.tripplanner.TripPlannerOptions;

import app.analytics2.AnalyticsEvent;
import offlineplanner.OfflineEditDestinationFragment;

/**
 * Implementation of the logic of the section where the offline routes are
 * located in the dashboard state
 */
public class OfflineRoutesDashboardItem extends ContextMenuState {

    @NonNull
    @Override
    public final EditDestinationFragment createResultsFragment() {
        // The fragment gets an empty Bundle, so it starts without any preset arguments.
        Bundle args = new Bundle();
        OfflineEditDestinationFragment fragment = new OfflineEditDestinationFragment();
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
        // The cast requires the options to be a TripPlanOptions; any other TripPlannerOptions type
        // throws a ClassCastException here, before the analytics event is sent.
        TripPlanOptions tripPlanOptions = (TripPlanOptions) tripPlannerOptions;
        // Notify the analytics server that the search route is clicked
        submit(new AnalyticsEvent(AnalyticsEventKey.SEARCH_ROUTES_CLICKED));

        // Copies the start and end locations, arrive-at value, transport filter and maximum
        // transfer count into the builder; the transfer count goes through its setter, while the
        // other values are assigned to fields directly.
        TripPlanParams.Builder builder = new TripPlanParams.Builder();
        builder.startLocation = tripPlannerLocations.startLocation;
        builder.endLocation = tripPlannerLocations.endLocation;
        builder.arriveAt = tripPlanOptions.arriveAt;
        builder.transportTypeFilter = tripPlanOptions.transportTypeFilter;
        builder.setMaxTransferCount(tripPlanOptions.maxTransferCount);
        TripPlanParams params = builder.build();

        // The only difference from the suggested routes section is the activity class passed here,
        // so offline searches open PartialOfflineTripPlannerActivity.
        startActivity(TripPlannerActivity.createIntent(getContext(), PartialOfflineTripPlannerActivity.class, params, true));
    }
}
