package com.cytadex.map;

import android.view.View;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;

import java.util.ArrayList;

/**
 * The map's recenter button and what it goes by: the map's follow mode, and the locations that
 * screens over the map (such as bottom sheets) have centred the map on while they show.
 */
public final class RecenterController {

    @NonNull
    public final View recenterButton;

    @NonNull
    public MapFragment.MapFollowMode followMode = MapFragment.MapFollowMode.NONE;

    @NonNull
    public final ArrayList<LatLonE6> recenteredLocations = new ArrayList<>();

    public RecenterController(@NonNull View recenterButton) {
        this.recenterButton = recenterButton;
    }
}
