/*
 * Wraps one navigable route together with its mutable progress state, which starts inactive and
 * holds no previous or current index. The static geofence test decides whether a location counts
 * as inside a geofence. It measures the flat offsets in metres first and only calls the exact
 * distance when both offsets fall within the widened radius.
 */
package app.tod.route;

import android.location.Location;

import androidx.annotation.NonNull;

import com.cytadex.core.model.geo.Geofence;
import com.cytadex.commons.geo.LatLonE6;

import app.util3.Preconditions2;

public final class TodRouteNavigator {

    @NonNull
    public final TodNavigable navigable;

    @NonNull
    public final NavigatorState state;

    public TodRouteNavigator(@NonNull TodNavigable navigable) {
        // A null navigable is rejected here, so every navigator has a route to work with.
        Preconditions2.checkNotNull(navigable, "navigable");
        this.navigable = navigable;
        NavigatorState navState = new NavigatorState();
        navState.active = false;
        navState.previousIndex = null;
        navState.currentIndex = null;
        state = navState;
    }

    /**
     * Checks whether the location is inside the geofence, enlarged by twice the location accuracy.
     * A cheap bounding box test runs before the exact distance check.
     */
    public static boolean isInsideGeofence(@NonNull Geofence geofence, @NonNull Location location) {
        // Android reports accuracy in metres; a location without accuracy is treated as 5, which
        // widens the radius by 10.
        double extraRadius = location.hasAccuracy() ? location.getAccuracy() : 5.0;
        double radius = geofence.getRadius();
        LatLonE6 geofenceCenter = geofence.getCenter();

        double deltaLat = Math.abs(location.getLatitude() - geofenceCenter.getLatitude());
        double deltaLon = Math.abs(location.getLongitude() - geofenceCenter.getLongitude());
        // Degree offsets are turned into metres by multiplying by 4.0075017E7/360, about 111,319.5
        // per degree. Longitude is also scaled by the cosine of the latitude, because degrees of
        // longitude shrink away from the equator.
        double dx = Math.cos(location.getLatitude() * Math.PI / 180.0) * deltaLon * 4.0075017E7D / 360.0D;
        double dy = deltaLat * 4.0075017E7D / 360.0D;
        // For example, with a radius of 50 and an accuracy of 10, the boundary is 70. A point
        // 0.001 degrees north gives a dy of about 111.3, so the test fails without computing the
        // exact distance.
        double boundaryRadius = 2 * extraRadius + radius;

        return !(dy > boundaryRadius) && !(dx > boundaryRadius) && geofenceCenter.distanceTo(location) <= boundaryRadius;
    }
}
