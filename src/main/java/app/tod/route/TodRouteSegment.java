/*
 * One indexed piece of a route. It holds its start and end waypoints, which are neither annotated
 * nor checked for null, and a required polyline.
 */
package app.tod.route;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.Polylon;

import tod.RideWayPoint;

public final class TodRouteSegment {

    public final int index;
    public final RideWayPoint startWaypoint;
    public final RideWayPoint endWaypoint;

    @NonNull
    public final Polylon polyline;

    public TodRouteSegment(int index, RideWayPoint startWaypoint, RideWayPoint endWaypoint, @NonNull Polylon polyline) {
        this.index = index;
        this.startWaypoint = startWaypoint;
        this.endWaypoint = endWaypoint;
        this.polyline = polyline;
    }
}
