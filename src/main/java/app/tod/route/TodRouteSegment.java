package app.tod.route;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polylon;

import realtime.Waypoint;

/**
 * Route piece between two waypoints. Only the polyline is marked non-null; the waypoints are not.
 */
public final class TodRouteSegment {

    public final int index;
    public final Waypoint startWaypoint;
    public final Waypoint endWaypoint;

    @NonNull
    public final Polylon polyline;

    public TodRouteSegment(int index, Waypoint startWaypoint, Waypoint endWaypoint, @NonNull Polylon polyline) {
        this.index = index;
        this.startWaypoint = startWaypoint;
        this.endWaypoint = endWaypoint;
        this.polyline = polyline;
    }
}
