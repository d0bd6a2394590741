/*
 * Adds to UpdateSource a timed current-location Task, a last-location Task and a method that
 * updates the last known location.
 */
package location;

import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import source.UpdateSource;

public interface LocationProvider extends UpdateSource<Location, LocationCallback> {
    @NonNull
    Task<Location> getCurrentLocation(long timeoutMs);

    void updateLastKnownLocation();

    @NonNull
    Task<Location> getLastLocation();
}
