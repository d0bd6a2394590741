/*
 * Shows one transit stop on a map with a walking route from the user's last known location to it,
 * plus markers for the stop and its entrance or exit pathways. onReady reads the stop from the
 * intent and registers mapReadyListener, which draws once the map is usable. onResumeReady drops
 * any earlier route request and sends a new one; walkingRouteCallback stores the route and the
 * pathway chosen by the server, sets needsMapUpdate and redraws. The overlay fields keep the
 * handles the map returns so each redraw can remove what it drew before. onPauseReady stops
 * location updates and cancels the request.
 */
package com.cytadex.app.stopdetail;

import android.location.Location;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.R;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.geo.Polyline;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.commons.request.Response2;
import com.cytadex.location.LocationHelper;
import com.cytadex.map.MapFragment;
import com.cytadex.map.MarkerZoomStyle;
import com.cytadex.map.MapStyles;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestOptions;
import com.cytadex.transit.TransitStop;
import com.cytadex.transit.TransitStopPathway;

import app.map.layer.MarkerLocationLayer;
import app.map.layer.MarkerDescriptors;

import java.util.ArrayList;
import java.util.List;

import geolocation.LocationSource;

import logging.Logger;

import stopmap.WalkingRouteRequest;
import stopmap.WalkingRouteResponse;

import app.async.cancel.Cancelable;

import app.util3.CommonUtils2;
import app.util3.ImmutablePair;

public class StopDetailMapActivity extends CytadexAppActivity {

    /**
     * Set in onReady from the "stop" intent extra; every drawing step and the route request read
     * it.
     */
    public TransitStop stop;

    public MapFragment mapFragment;

    /** The walking route polyline to the stop. */
    public Polyline walkingPolyline;

    /** The walking route to stop overlay. */
    public Object walkingPolylineOverlay;

    /** The stop marker overlay. */
    public Object stopMarkerOverlay;

    /**
     * Set when a walking route arrives so the route line and the stop and pathway markers are
     * redrawn even if already placed; every content update clears it.
     */
    public boolean needsMapUpdate;

    /**
     * Handles of the pathway markers now on the map; they are removed and the list cleared before
     * each repaint, so markers never pile up.
     */
    public final ArrayList<Object> pathwayMarkers;

    /**
     * Pathway drawn differently from the others; set by the route response, or, when that leaves
     * it null, picked below as the flagged pathway nearest the route's end.
     */
    public ServerId selectedPathwayId;

    /**
     * Handle of the route request in flight, null when there is none; onRequestFinished and both
     * lifecycle methods reset it.
     */
    public Cancelable walkingRequest;

    public StopDetailMapActivity() {
        walkingPolyline = null;
        walkingPolylineOverlay = null;
        stopMarkerOverlay = null;
        needsMapUpdate = false;
        pathwayMarkers = new ArrayList<>();
        walkingRequest = null;
    }
    /**
     * Installs the layout's toolbar as the action bar, with an up arrow and the stop name as
     * title; does nothing more if no action bar results.
     */
    public final void setupToolbar() {

        //setup toolbar
        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        ActionBar actionbar = getSupportActionBar();
        if (actionbar == null) return;

        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.show();
        actionbar.setTitle(stop.name);
    }

    /**
     * Does nothing until the map is ready. Draws the route line and the stop and pathway markers
     * when missing or flagged, then zooms.
     */
    public final void updateMapContent() {
        MapFragment map = mapFragment;
        if (map != null && map.isReady()) {
            {
                MapFragment map2 = mapFragment;


                Polyline walking = walkingPolyline;
                if (walking != null && stop != null) {
                    // An empty route draws no line, but the camera step below still fits to its
                    // bounds.
                    if (walking.getPointCount() != 0) {
                        if (walkingPolylineOverlay == null || needsMapUpdate) {
                            // When needsMapUpdate forces a redraw, the old line is removed first
                            // so two lines are never shown.
                            if (walkingPolylineOverlay != null) {
                                map2.removePolyline(walkingPolylineOverlay);
                                walkingPolylineOverlay = null;
                            }
                            walkingPolylineOverlay =
                                    map2.addPolyline(walkingPolyline, MapStyles.getPolylineStyle(this, R.color.on_map_primary_color));
                        }
                    }
                }
            }

            {
                boolean paintStop = false;
                MapFragment map2 = mapFragment;
                if (stop != null) {
                    if (stopMarkerOverlay == null || needsMapUpdate) {
                        paintStop = true;
                    }
                }
                // Cleared after the line block has read it and before the stop block acts on
                // paintStop, so one route arrival causes exactly one full redraw; the camera step
                // still runs on every call.
                needsMapUpdate = false;

                if (paintStop) {
                    if (stopMarkerOverlay != null) {
                        map2.removeMarker(stopMarkerOverlay);
                    }
                    ArrayList<Object> markers = pathwayMarkers;
                    if (!markers.isEmpty()) {
                        MarkerLocationLayer layer = map2.mapView.markers;
                        for (Object pathwayObject : markers) {
                            map2.removeMarker(pathwayObject, layer);
                        }
                        markers.clear();
                    }
                    List<TransitStopPathway> pathways = stop.pathways;
                    // Only when no pathway is selected: among pathways with flag bit 1 set, take
                    // the one closest to the route's last point. With flagged pathways 40 m and 15
                    // m from that point, the 15 m one wins; unflagged ones are skipped.
                    if (selectedPathwayId == null && !pathways.isEmpty()) {
                        Polyline route = walkingPolyline;
                        if (route != null && route.getPointCount() != 0) {
                            LatLonE6 end = (LatLonE6) route.getPoints().get(route.getPointCount() - 1);
                            // Starting at Float.MAX_VALUE means the first flagged pathway always
                            // becomes a candidate; with none flagged the selection stays null.
                            float min = Float.MAX_VALUE;
                            for (TransitStopPathway p : pathways) {
                                if ((p.flags & 1) == 0) continue;
                                float dist = p.location.distanceTo(end);
                                if (dist < min) {
                                    selectedPathwayId = p.serverId;
                                    min = dist;
                                }
                            }
                        }
                    }

                    SparseArray styles =
                            MarkerZoomStyle.createZoomStyles(stop.image, null, 255);

                    stopMarkerOverlay = map2.addMarker(stop.location, stop, MarkerDescriptors.fromStyles(styles));

                    // Draw pathway markers
                    for (TransitStopPathway p : pathways) {
                        // A pathway gets a marker only if flag bit 1 is set or it is an exit.
                        boolean isSelected = (p.flags & 1) != 0;
                        ServerId pId = p.serverId;
                        if (isSelected || p.isExit()) {
                            // toDraw is false only for the selected pathway; the style lookup may
                            // return null, and then that pathway gets no marker.
                            boolean toDraw = !CommonUtils2.areEqual(pId, selectedPathwayId);
                            MarkerZoomStyle style =
                                    MapStyles.getPathwayMarkerStyle(p.flags, toDraw);
                            if (style != null) {
                                // Each pathway marker carries a pair of the stop and the pathway
                                // id.
                                pathwayMarkers.add(
                                        map2.addMarker(p.location, new ImmutablePair<>(stop, pId), MarkerDescriptors.create(style)));
                            }
                        }
                    }
                }
            }

            MapFragment map2 = mapFragment;
            Polyline route = walkingPolyline;
            // With a route the camera fits the route's bounds; without one it centres on the stop
            // at zoom 17.5.
            if (route != null) {
                map2.fitBounds(null, route.getBounds(), true);
            } else {
                map2.moveCamera(stop.location, 17.5f);
            }
        }
    }

    @Override
    public final LocationSource getHighAccuracyLocationUpdates() {

        return LocationHelper.get(this).getPermissionAwareHighAccuracyFrequentUpdates();
    }

    @Override
    public final void onReady(Bundle icicle) {

        super.onReady(icicle);

        setContentView(R.layout.stop_detail_map_activity);

        stop = getIntent().getParcelableExtra("stop");

        setupToolbar();

        mapFragment = (MapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment);

        // Drawing waits until the map reports ready, since updateMapContent does nothing before
        // then.
        mapFragment.runWhenReady(mapReadyListener);
        setupToolbar();
    }

    @Override
    public final void onResumeReady() {

        startLocationUpdates();

        Logger.debug("StopDetailMapActivity", "Update walking polyline");

        // Cancels the previous request so at most one route request is outstanding.
        if (walkingRequest != null) {
            walkingRequest.cancel(true);
            walkingRequest = null;
        }
        Location loc = locationSource.getLastLocation();
        // Without a known location no route is requested and the map shows only the stop and its
        // pathway markers.
        if (loc == null) {
            updateMapContent();
            return;
        }

        WalkingRouteRequest request =
                new WalkingRouteRequest(requestManager.getRequestContext(), loc, stop.serverId);

        RequestOptions options = new RequestOptions();
        // A cached route for this request may be used.
        options.useCache = true;
        walkingRequest = requestManager.sendRequest(request.requestId, request, options, walkingRouteCallback);
    }

    @Override
    public final void onPauseReady() {

        stopLocationUpdates();

        // Nothing to cancel if no request is in flight.
        if (walkingRequest == null) return;
        walkingRequest.cancel(true);
        walkingRequest = null;
    }
    public final MapFragment.MapRefreshCallback mapReadyListener =
            new MapFragment.MapRefreshCallback() {

                @Override
                public final void onMapReady() {

                    // The fragment or its view may be absent, so the accessibility change is
                    // skipped in that case.
                    View v = mapFragment != null ? mapFragment.getView() : null;
                    if (v != null) {
                        // Hide the map and its descendants from accessibility services
                        v.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                    }

                    updateMapContent();
                }
            };

    public final RequestCallback walkingRouteCallback =
            new RequestCallback() {

                @Override
                public final void onResponse(Request2 request, Response2 response) {

                    WalkingRouteResponse res = (WalkingRouteResponse) response;

                    // The response also overwrites selectedPathwayId; a null here lets
                    // updateMapContent choose the nearest flagged pathway instead.
                    walkingPolyline = res.polyline;
                    selectedPathwayId = res.pathwayId;

                    // Forces the line, stop and pathway markers to be redrawn even though they may
                    // already be on the map.
                    needsMapUpdate = true;

                    updateMapContent();
                }

                @Override
                public final void onRequestFinished(
                        Request2 request, boolean cancelled) {

                    // Runs whether the request finished or was cancelled, so the handle never
                    // points at a finished request.
                    walkingRequest = null;
                }
            };
}
