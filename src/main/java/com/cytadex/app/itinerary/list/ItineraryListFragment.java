/*
 * Shows itinerary results in a list and keeps the rows in step with the user's saved routes. It
 * passes loaded itineraries to an updater whose cache updates are pushed into the list adapter.
 * The updater is created in onViewCreated, started and stopped with the fragment's onStart and
 * onStop, and given a read-only view of the itineraries each time they load. Once the app data
 * parts are ready, onStartReady refreshes itineraries and registers the route listener with the
 * account favorites. onStopReady removes the listener when the account part is present.
 */
package com.cytadex.app.itinerary.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.app.ViewIds;
import com.cytadex.app.suggestedroutes.TripPlanOptions;
import com.cytadex.app.useraccount.manager.UserAccountManager;
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute;
import com.cytadex.tripplanner.TripPlannerLocations;
import com.cytadex.tripplanner.TripPlannerOptions;

import app.favorites.FavoritesProvider;

import itineraries.ItineraryAdapter;
import itineraries.ItineraryLegsListFragment;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.converters2.AbstractItineraryUpdater;

public class ItineraryListFragment extends ItineraryLegsListFragment {

    /**
     * Null until onViewCreated runs, which is why onStart and onStop check it before use.
     */
    public AbstractItineraryUpdater listHelper;

    /**
     * Rebinds the whole results list when a favorite route is added or removed; route updates
     * cause no redraw.
     */
    public final FavoritesProvider.RouteListener accountListener = new FavoritesProvider.RouteListener() {
        @Override
        public void onRouteRemoved(@NonNull String routeId) {
            // getView is null when the fragment has no view, so the callback then does nothing.
            View view = getView();
            if (view != null) {
                RecyclerView.Adapter adapter = ((RecyclerView) view.findViewById(ViewIds.results)).getAdapter();
                // instanceof is false for a null adapter too, so no refresh happens before an
                // ItineraryAdapter is attached.
                if (adapter instanceof ItineraryAdapter) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onRouteUpdated(@NonNull FavoriteRoute route) {
        }

        @Override
        public void onRouteAdded(@NonNull FavoriteRoute route) {
            View view = getView();
            if (view != null) {
                RecyclerView.Adapter adapter = ((RecyclerView) view.findViewById(ViewIds.results)).getAdapter();
                if (adapter instanceof ItineraryAdapter) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public void onStartReady() {
        super.onStartReady();
        refreshItineraries();
        ((UserAccountManager) appDataParts.get("USER_ACCOUNT")).getFavorites().addRouteListener(accountListener);
    }

    @Override
    public void onStopReady() {
        // Skips unregistering when the account part is absent, so get is only called for a part
        // that is present.
        if (!appDataParts.contains("USER_ACCOUNT")) {
            return;
        }
        ((UserAccountManager) appDataParts.get("USER_ACCOUNT")).getFavorites().removeRouteListener(accountListener);
    }

    @Override
    public void onTripPlanned(@NonNull TripPlannerLocations locations, @NonNull TripPlannerOptions tripPlannerOptions) {
        TripPlanOptions options = (TripPlanOptions) tripPlannerOptions;
    }

    @Override
    public void onItinerariesLoaded(@NonNull List loaded) {
        super.onItinerariesLoaded(loaded);

        // Wraps the list so the helper cannot modify the fragment's itineraries. It is a view
        // rather than a copy, so later changes to this.itineraries still show through.
        List result = Collections.unmodifiableList(this.itineraries);

        listHelper.setItineraries(result);
        listHelper.start();
    }

    @Override
    public void onSaveState(@NonNull Bundle state) {

    }

    @Override
    public void onRestoreState(@NonNull Bundle state) {

    }

    @Override
    public void onStart() {
        super.onStart();

        if (null != listHelper) {
            listHelper.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (null != listHelper) {
            listHelper.stop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each new cache is installed on the adapter and all rows are rebound. A fresh helper
        // replaces the old one each time the view is created.
        listHelper = new AbstractItineraryUpdater(view.getContext()) {
            @Override
            public void onCacheUpdated(@NonNull ItineraryCache cache) {
                ItineraryListFragment.this.adapter.cache = cache;
                ItineraryListFragment.this.adapter.notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public Set<String> getDependencies() {
        // Capacity 3 matches the three dependency names added below.
        Set<String> deps = new HashSet<>(3);
        deps.add("USER_CONTEXT");
        deps.add("CONFIGURATION");
        deps.add("USER_ACCOUNT");
        return deps;
    }
}
