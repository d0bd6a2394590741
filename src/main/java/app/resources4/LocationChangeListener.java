/*
 * Implements LocationCallback around a LocationHost, which is passed to the constructor and kept
 * in a public final field.
 */
package app.resources4;

import android.location.Location;

import com.cytadex.LocationHost;

import location.LocationCallback;

public final class LocationChangeListener implements LocationCallback {
    public final LocationHost delegate;

    public LocationChangeListener(LocationHost delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onLocationChanged(Location location) {
    }
}
