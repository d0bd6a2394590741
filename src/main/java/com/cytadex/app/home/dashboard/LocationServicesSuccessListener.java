/*
 * Turns the result of a location-settings check into a state for the location services section.
 * The section is enabled only when location is on and accurate; otherwise it gets one of two
 * wrong-settings states, depending on whether the problem is resolvable.
 */
package com.cytadex.app.home.dashboard;

import com.google.android.gms.tasks.OnSuccessListener;
import com.cytadex.location.LocationHelper;

public final class LocationServicesSuccessListener implements OnSuccessListener {

    public final LocationServicesStateSection section;

    public LocationServicesSuccessListener(LocationServicesStateSection section) {
        this.section = section;
    }

    @Override
    public void onSuccess(Object result) {
        LocationHelper.LocationSettingsCallback callback = (LocationHelper.LocationSettingsCallback) result;
        LocationServicesStateSection section = this.section;
        // A null result falls to the else branch, where it counts as not resolvable and yields
        // WRONG_LOCATION_SETTINGS; a result that is enabled but not accurate, and resolvable,
        // gives RESOLVABLE_WRONG_LOCATION_SETTINGS.
        if (callback != null && callback.isLocationEnabled() && callback.isAccurate()) {
            section.setState(LocationServicesStateSection.State.ENABLED);

        } else {
            boolean resolvable = callback != null && callback.isResolvable();
            final LocationServicesStateSection.State state;
            if (resolvable) {
                state = LocationServicesStateSection.State.RESOLVABLE_WRONG_LOCATION_SETTINGS;
            } else {
                state = LocationServicesStateSection.State.WRONG_LOCATION_SETTINGS;
            }
            section.setState(state);
        }
    }
}
