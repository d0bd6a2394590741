/*
 * When the map is ready, moves the camera to the bottom sheet fragment's target location at zoom
 * 19. It records that location with the recenter controller if one exists, then notifies the
 * fragment.
 */
package app.map.layer;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.map.MapBottomSheetFragment;
import com.cytadex.map.MapFragment;
import com.cytadex.map.RecenterController;

public final class RecenterOnLocationTask implements MapFragment.MapRefreshCallback {

    public final MapBottomSheetFragment fragmentHost;

    public final MapFragment mapFragment;

    public final MapFragmentProvider provider;

    public RecenterOnLocationTask(MapBottomSheetFragment mapBottomSheetFragment, MapFragmentProvider mapFragmentProvider, MapFragment mapFragment) {
        this.fragmentHost = mapBottomSheetFragment;
        this.provider = mapFragmentProvider;
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onMapReady() {
        RecenterController recenterController = this.provider.getRecenterController();
        MapBottomSheetFragment mapBottomSheetFragment = this.fragmentHost;
        LatLonE6 location = mapBottomSheetFragment.getTargetLocation();
        MapFragment mapFragment = this.mapFragment;
        mapFragment.setFollowMode(MapFragment.MapFollowMode.NONE);
        mapFragment.moveCamera(location, 19.0f);
        // The provider may return no controller; the camera still moves and the fragment is still
        // notified, but the location is not recorded.
        if (recenterController != null) {
            recenterController.recenteredLocations.add(location);
        }
        // This is called last, after the camera move, so the fragment sees the map already at its
        // target.
        mapBottomSheetFragment.onMapRecentered(mapFragment);
    }
}
