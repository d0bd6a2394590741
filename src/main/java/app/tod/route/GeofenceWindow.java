/*
 * Pairs a geofence with a start and end index, storing all three as given, with no range or order
 * checks.
 */
package app.tod.route;

import androidx.annotation.NonNull;

import com.cytadex.core.model.geo.Geofence;

public final class GeofenceWindow {

    @NonNull
    public final Geofence geofence;
    public final int startIndex;
    public final int endIndex;

    public GeofenceWindow(@NonNull Geofence geofence, int startIndex, int endIndex) {
        this.geofence = geofence;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
