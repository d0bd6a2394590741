/*
 * Supplies Google Maps as a map implementation. It reports the GOOGLE type, decides availability
 * from the Play Services status, and creates a MigrationInfo as the map delegate for a fragment.
 */
package com.cytadex.map.google;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.common.GoogleApiAvailability;
import com.cytadex.map.MapDelegate;
import com.cytadex.map.MapFragment;
import com.cytadex.map.MapImplType;

import app.map.layer.MapImplProvider;

import overlay.MigrationInfo;

public class GoogleMapsFactory extends MapImplProvider {
    @Override
    @NonNull
    public final MapImplType getMapImplType() {
        return MapImplType.GOOGLE;
    }

    @Override
    public final boolean isAvailable(@NonNull Context context) {
        int i = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Only status codes 1, 3 and 9 mark Google Maps as unavailable; every other result,
        // including success, counts as available.
        if (i == 1) {
            return false;
        }
        switch (i) {
            case 3:
            case 9:
                return false;
        }
        return true;
    }

    @Override
    @NonNull
    public final MapDelegate createMapView(@NonNull MapFragment mapFragment, @NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return new MigrationInfo(mapFragment, layoutInflater, viewGroup, bundle);
    }
}
