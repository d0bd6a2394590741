/*
 * Loads map markers from a list of providers on a background task and hands the combined result to
 * the map location picker's map. doInBackground asks each provider in list order and merges their
 * markers, stopping early with null if the task is cancelled. onPostExecute ignores null or
 * cancelled results and otherwise queues a MarkersAdder on the picker's MapFragment.
 */
package com.cytadex.location.mappicker;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;
import com.cytadex.commons.appdata.AppDataManager;
import com.cytadex.map.MapFragment;
import com.cytadex.request.RequestContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import app.async.cancel.CancelableAsyncTask;
import logging.Logger;
import markers.MarkersAdder;
import app.util3.Preconditions2;

public abstract class MarkerProvidersLoader extends CancelableAsyncTask<Void, Void, Collection<Marker>> {

    @NonNull
    public final RequestContext requestContext;
    @NonNull
    public final ArrayList<MarkerProvider> providers;

    public MarkerProvidersLoader(@NonNull RequestContext requestContext, @NonNull ArrayList<MarkerProvider> providers) {
        Preconditions2.checkNotNullWithMessage(requestContext, "requestContext");
        this.requestContext = requestContext;
        this.providers = providers;
    }

    @Override
    public final Collection<Marker> doInBackground(Void... args) {
        AppDataManager appDataManager = CytadexApplication.instance.appDataManager;

        // A LinkedHashSet drops markers that are equal to ones already added and keeps first-seen
        // order: if provider A gives m1, m2 and provider B gives m2, m3, the result is m1, m2, m3.
        Set<Marker> markers = new LinkedHashSet<>();
        for (MarkerProvider provider : providers) {
            // Checked before each provider, so a cancel takes effect between loads; the null
            // result is then skipped by onPostExecute.
            if (isCancelled()) return null;

            Collection<Marker> providerMarkers;
            try {
                providerMarkers = provider.loadMarkers(appDataManager, requestContext);
            } catch (Exception e) {
                Logger.i("MarkerProvidersLoader", e, "Failed to load marker provider (%s)", provider.getClass().getSimpleName());
                // A failing provider is logged and counted as empty, so the remaining providers
                // still contribute their markers.
                providerMarkers = Collections.emptySet();
            }
            markers.addAll(providerMarkers);
        }

        return markers;
    }

    @Override
    public final void onPostExecute(Collection<Marker> result) {
        // Both checks are needed: a cancelled run may return null, and a finished run may be
        // cancelled before delivery.
        if (!isCancelled() && result != null) {
            // Hand the loaded markers to the picker's map once it is ready
            MapLocationPickerActivity activity = ((PickerMarkersLoader) this).activity;
            MapFragment mapFragment = activity.getMapFragment();
            mapFragment.runWhenReady(new MarkersAdder(activity, result, mapFragment));
        }
    }
}
