/*
 * When the map is ready, places one marker per distinct coordinate from the given markers and
 * records each in the picker activity. It then asks for data on all stops among them in a single
 * request.
 */
package app.mappicker;

import android.util.SparseArray;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.location.mappicker.MapLocationPickerActivity;
import com.cytadex.location.mappicker.MarkerProvider;
import com.cytadex.map.MapFragment;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.LocationDescriptor;

import app.map.layer.MarkerDescriptors;
import app.stops.StopsRequest;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class MarkerUpdateTask implements MapFragment.MapRefreshCallback {

    public final MapLocationPickerActivity activity;

    public final Collection<MarkerProvider.MarkerInfo> markers;

    public final MapFragment mapFragment;

    public MarkerUpdateTask(MapLocationPickerActivity activity, Collection<MarkerProvider.MarkerInfo> markers, MapFragment mapFragment) {
        this.activity = activity;
        this.markers = markers;
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onMapReady() {
        Set<ServerId> stopIds = new HashSet<>();
        Set<LatLonE6> locations = new HashSet<>();

        for (MarkerProvider.MarkerInfo item : markers) {
            LocationDescriptor location = item.location;
            LatLonE6 latLon = location.getLatLon();

            // Deduplication uses LatLonE6 equality in a HashSet, so the first item at a coordinate
            // wins; later items at that coordinate get no marker and are not recorded.
            if (locations.contains(latLon))
                continue;

            locations.add(latLon);

            SparseArray descriptors = item.appearances;
            Object marker = mapFragment.addMarker(location, item, MarkerDescriptors.create(descriptors));

            // activity.markers maps the item to the object that addMarker returned; markerManager
            // is optional and receives locations only when present.
            activity.markers.put(item, marker);

            if (activity.markerManager != null)
                activity.markerManager.locations.add(location);

            // Only STOP locations with a non-null serverId are collected, and the set drops
            // repeated ids.
            if (location.locationType == LocationDescriptor.LocationType.STOP) {
                ServerId stopId = location.serverId;
                if (stopId != null)
                    stopIds.add(stopId);
            }
        }

        // No request is sent when no stop ids were collected.
        if (!stopIds.isEmpty())
            activity.getRequestManager().execute(new StopsRequest(stopIds, 20));
    }
}
