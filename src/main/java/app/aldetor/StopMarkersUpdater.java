/*
 * Rebuilds the stop markers once the map is ready. Each marker tracked in the fragment's
 * stopMarkers map is removed from the marker layer, and the map is cleared. Then one marker per
 * stop is added and recorded under that stop, so the fragment's map matches the markers this class
 * placed.
 */
package app.aldetor;

import com.cytadex.map.MapFragment;
import com.cytadex.map.MarkerZoomStyle;
import com.cytadex.transit.TransitStop;

import app.map.layer.MarkerDescriptors;
import app.map.layer.MarkerLocationLayer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class StopMarkersUpdater implements MapFragment.MapRefreshCallback {
    public final TaxiFragment fragment;
    public final MapFragment mapFragment;
    public final List stops;

    public StopMarkersUpdater(TaxiFragment fragment, MapFragment mapFragment, List stops) {
        this.fragment = fragment;
        this.mapFragment = mapFragment;
        this.stops = stops;
    }

    @Override
    public final void onMapReady() {
        MapFragment mapFragment = this.mapFragment;
        TaxiFragment taxiFragment = this.fragment;
        mapFragment.prepareMarkers();
        HashMap markers = taxiFragment.stopMarkers;
        // Removal is skipped when the map is empty, but the clear below runs in every case.
        if (!markers.isEmpty()) {
            Collection<Object> existingMarkers = markers.values();
            MarkerLocationLayer locationLayer = mapFragment.mapDelegate.getMarkerLayer();

            Iterator<Object> it = existingMarkers.iterator();
            while (it.hasNext()) {
                Object marker = it.next();
                mapFragment.removeMarker(marker, locationLayer);
            }
        }

        markers.clear();

        List<TransitStop> stops = this.stops;
        // Each stop serves as both position and tag for its marker, which is styled from the
        // stop's image and the fragment's stop marker color. An empty list leaves no stop markers.
        for (TransitStop stop : stops) {
            Object marker = mapFragment.addMarker(stop, stop, MarkerDescriptors.fromStyles(MarkerZoomStyle.createZoomStyles(stop.image, taxiFragment.stopMarkerColor, 0xFF)));
            markers.put(stop, marker);
        }
    }
}
