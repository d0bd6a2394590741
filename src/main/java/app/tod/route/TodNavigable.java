/*
 * Holds one route as built for a trip: its required id, route segments, the waypoints it covers,
 * geofence windows and an optional shape id. The constructor rejects a null id and wraps each list
 * in an unmodifiable view. Readers cannot change the lists, but later changes to the passed-in
 * lists still show through.
 */
package app.tod.route;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tod.RideWayPoint;

import app.util3.Preconditions2;

public final class TodNavigable {

    @NonNull
    public final String navigableId;

    @NonNull
    public final List<TodRouteSegment> segments;

    /**
     * TodRouteHelper compares this list, in order, with freshly derived future waypoints to decide
     * whether a new route must be requested.
     */
    @NonNull
    public final List<RideWayPoint> waypoints;

    @NonNull
    public final List<GeofenceWindow> geofences;

    /**
     * This may be null. TodRouteHelper compares it with the real-time shape id, and a difference
     * triggers a new route request.
     */
    public final String shapeId;

    public TodNavigable(@NonNull String navigableId,
                        @NonNull ArrayList<TodRouteSegment> segments,
                        @NonNull List<RideWayPoint> waypoints,
                        @NonNull ArrayList<GeofenceWindow> geofences,
                        String shapeId
    ) {
        Preconditions2.checkNotNull(navigableId, "navigableId");
        this.navigableId = navigableId;
        this.segments = Collections.unmodifiableList(segments);
        this.waypoints = Collections.unmodifiableList(waypoints);
        this.geofences = Collections.unmodifiableList(geofences);
        this.shapeId = shapeId;
    }
}
