/*
 * Once the map is ready, centres it on a fixed coordinate and reports that coordinate to the
 * picker activity as the chosen location.
 */
package app.mappicker;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.location.mappicker.MapLocationPickerActivity;
import com.cytadex.map.MapFragment;
import com.cytadex.transit.LocationDescriptor;

import logging.Logger;

public final class MapLocationUpdater implements MapFragment.MapRefreshCallback {

    public final MapLocationPickerActivity activity;

    public final MapFragment mapFragment;

    public final LatLonE6 location;

    public MapLocationUpdater(MapLocationPickerActivity activity, MapFragment mapFragment, LatLonE6 location) {
        this.activity = activity;
        this.mapFragment = mapFragment;
        this.location = location;
    }

    @Override
    public final void onMapReady() {
        mapFragment.centerOn(location);

        Logger.log("MapLocationPickerActivity", "onNewMapLocation: %s", location);

        LocationDescriptor mapCenterLocation = LocationDescriptor.fromLatLon(location);

        // ADDRESS_TYPE is set before onLocationSelected, so the attribute is already in place when
        // the activity handles the selection.
        activity.analyticsAttributes.set(AnalyticsAttributeKey.ADDRESS_TYPE, "address");
        activity.onLocationSelected(mapCenterLocation);
    }
}
