/*
 * Callback for a single location result. LocationCallbackImpl is final and empty, so its
 * onLocationChanged comes from CallbackAdapter.
 */
package location;

import android.location.Location;

import app.util3.CallbackAdapter;

public interface LocationCallback {
    void onLocationChanged(Location location);

    final class LocationCallbackImpl extends CallbackAdapter<Location> implements LocationCallback {
    }
}
