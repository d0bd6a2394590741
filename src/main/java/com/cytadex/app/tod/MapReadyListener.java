package com.cytadex.app.tod;

import com.cytadex.map.MapFragment;

/**
 * Waits until the map is ready and then lets the owner update it.
 */
public final class MapReadyListener implements MapFragment.MapRefreshCallback {

    public final BikeStationDialog owner;

    public MapReadyListener(BikeStationDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onMapReady() {
        final BikeStationDialog owner = this.owner;
        MapFragment mf = owner.mapFragment;
        // If the map isn't ready yet, a fresh listener is registered to wait for the next refresh.
        // updateMap only ever runs on a ready map.
        if (!mf.isReady()) {
            mf.runWhenReady(new MapReadyListener(owner));
        } else {
            owner.updateMap();
        }
    }
}
