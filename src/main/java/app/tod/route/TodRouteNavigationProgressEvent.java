/*
 * Immutable snapshot of navigation progress. It holds the navigable, the previous and current
 * geofence indices, the real-time info the progress was computed from, and a viewport box.
 * toString lists every field, which makes the event readable in logs.
 */
package app.tod.route;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.BoxE6;

import realtime.RealTimeInfo;

public final class TodRouteNavigationProgressEvent {

    @NonNull
    public final TodNavigable navigable;

    /**
     * This is a plain int, so unlike the nullable indices in NavigatorState it cannot express an
     * unset value as null.
     */
    public final int previousGeofenceIndex;

    public final int currentGeofenceIndex;

    @NonNull
    public final RealTimeInfo realTimeInfo;

    @NonNull
    public final BoxE6 viewPort;

    public TodRouteNavigationProgressEvent(@NonNull TodNavigable navigable,
                                           int previousGeofenceIndex, int currentGeofenceIndex,
                                           @NonNull RealTimeInfo realTimeInfo,
                                           @NonNull BoxE6 viewPort
    ) {
        this.navigable = navigable;
        this.previousGeofenceIndex = previousGeofenceIndex;
        this.currentGeofenceIndex = currentGeofenceIndex;
        this.realTimeInfo = realTimeInfo;
        this.viewPort = viewPort;
    }

    /**
     * This embeds the navigable and the real-time info through their own toString output, so the
     * string can be long.
     */
    @NonNull
    @Override
    public String toString() {
        return "TodRouteNavigationProgressEvent{" +
                "navigable=" + navigable + ", previousGeofenceIndex=" + previousGeofenceIndex +
                ", currentGeofenceIndex=" + currentGeofenceIndex + ", realTimeInfo=" + realTimeInfo +
                ", viewPort=" + viewPort + "}";
    }
}
