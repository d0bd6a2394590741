/*
 * Packs three separate background jobs into one Callable. The job is chosen by taskId, and call()
 * casts the untyped subject and argument to match it. Id 0 saves a FavoriteRoute2 through the
 * synchronous update use case, using the FavoritesManager's context and metro id, and returns
 * null. Id 1 advances a TodRouteNavigator's shared NavigatorState from a RealTimeInfo fix and
 * returns a progress event with map bounds. Any other id maps a FenteTixRide's status, plus an
 * optional current location, to a map follow mode and bounds pair. A subject or argument of the
 * wrong type for the id throws ClassCastException.
 */
package app.favorites;

import android.content.Context;
import android.location.Location;

import com.cytadex.commons.geo.BoxE6;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.data.favorites.routes.FavoriteRoute2;
import com.cytadex.domain.favorites.routes.UpdateFavoriteRouteSyncUseCase;
import com.cytadex.map.MapFragment;
import com.cytadex.fentetix.ride.FenteTixRide;
import com.cytadex.fentetix.ride.RideLocations;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.location.RealTimeInfo;
import logging.Logger;
import app.tod.route.GeofenceWindow;
import app.tod.route.NavigatorState;
import app.tod.route.TodNavigable;
import app.tod.route.TodRouteNavigationProgressEvent;
import app.tod.route.TodRouteNavigator;
import app.tod.route.TodRouteSegment;
import app.util3.ImmutablePair;

public final class MultiTaskCallable implements Callable {

    /**
     * 0 and 1 select their own branches; there is no range check, so every other value selects the
     * ride branch.
     */
    public final int taskId;

    public final Object subject;

    public final Object argument;

    public MultiTaskCallable(int taskId, Object subject, Object argument) {
        this.taskId = taskId;
        this.subject = subject;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException {
        Object result;
        switch (this.taskId) {
            case 0:
                FavoritesManager favoritesManager = (FavoritesManager) this.subject;
                Context context = favoritesManager.appContext;
                String metroId = favoritesManager.metroId;
                FavoriteRoute2 favoriteRoute = (FavoriteRoute2) this.argument;
                UpdateFavoriteRouteSyncUseCase.execute(context, metroId, favoriteRoute);
                result = null;
                break;
            case 1:
                // This branch reads and writes navigator.state in place, so each result depends on
                // the indices saved by the previous call.
                TodRouteNavigator navigator = (TodRouteNavigator) this.subject;
                RealTimeInfo realTimeInfo = (RealTimeInfo) this.argument;
                NavigatorState navigatorState = navigator.state;
                TodNavigable todNavigable = navigator.navigable;
                Integer previousIndex = navigatorState.previousIndex;
                // Captured before the state is updated and reported in the event as the old index;
                // -1 means no window had been selected yet.
                int lastIndex = previousIndex != null ? previousIndex.intValue() : -1;
                Location location = realTimeInfo.location;
                List<GeofenceWindow> windows = todNavigable.geofenceWindows;
                List<TodRouteSegment> segments = todNavigable.segments;
                Integer currentIndex = navigatorState.currentIndex;
                // The search resumes from the earliest enclosing window of the previous fix. For
                // example, with currentIndex 3, windows 0 to 2 are never reconsidered.
                int firstEnclosing = currentIndex != null ? currentIndex.intValue() : 0;
                // Skip windows that do not enclose the location, then find the end of the enclosing run
                while (firstEnclosing < windows.size() && !TodRouteNavigator.isInsideGeofence(windows.get(firstEnclosing).geofence, location)) {
                    firstEnclosing++;
                }
                // If no window encloses the location, both indices end at windows.size() and the
                // run is empty.
                int enclosingEnd = firstEnclosing;
                while (enclosingEnd < windows.size() && TodRouteNavigator.isInsideGeofence(windows.get(enclosingEnd).geofence, location)) {
                    enclosingEnd++;
                }
                // Walk the enclosing run while the distance keeps shrinking
                float minDistance = Float.MAX_VALUE;
                Integer closestIndex = null;
                for (int i = firstEnclosing; i < enclosingEnd; i++) {
                    float distance = windows.get(i).geofence.center.distanceTo(location);
                    // Stops at the first distance that is not smaller than the best so far, so it
                    // takes the first local minimum. For example, with distances 50, 30, 40, 10 it
                    // picks the window at 30.
                    if (distance >= minDistance) {
                        break;
                    }
                    closestIndex = Integer.valueOf(i);
                    minDistance = distance;
                }
                // An empty run stores null, so the next fix searches again from window 0.
                navigatorState.currentIndex = firstEnclosing >= enclosingEnd ? null : Integer.valueOf(firstEnclosing);
                if (closestIndex == null) {
                    navigatorState.active = false;
                } else if (previousIndex == null || closestIndex.intValue() >= previousIndex.intValue()) {
                    navigatorState.active = true;
                    navigatorState.previousIndex = closestIndex;
                } else {
                    // Suppose previousIndex is 5 and closest is 3. The index stays 5 and is active
                    // only while the location is still inside window 5.
                    navigatorState.active = TodRouteNavigator.isInsideGeofence(windows.get(previousIndex.intValue()).geofence, location);
                }
                Logger.log("TodRouteNavigator", "Current FG geofence: index=%s, isEnclosing=%s, earliestEnclosingIndex=%s, loc=[%s,%s], acc=%s, ber=%s", navigatorState.previousIndex, Boolean.valueOf(navigatorState.active), navigatorState.currentIndex, Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()), Float.valueOf(location.getAccuracy()), Float.valueOf(location.getBearing()));
                Integer selectedIndex = navigatorState.previousIndex;
                // Falls back to window 0 when nothing was ever selected. Windows must therefore be
                // non-empty.
                int windowIndex = selectedIndex != null ? selectedIndex.intValue() : 0;
                List<TodRouteSegment> remainingSegments = segments.subList(windows.get(windowIndex).startIndex, segments.size());
                // When the window's start index equals segments.size(), the sublist is empty and
                // the first segment's shape is used. Segments must therefore be non-empty.
                BoxE6 segmentBounds = (remainingSegments.isEmpty() ? segments.get(0).shape : remainingSegments.get(0).shape).bounds;
                // Grow the segment bounds so that they include the current location
                LatLonE6 locationE6 = LatLonE6.fromLocation(realTimeInfo.location);
                int latE6 = locationE6.latitudeE6;
                int lonE6 = locationE6.longitudeE6;
                int minLatE6 = Math.min(segmentBounds.minLatE6, latE6);
                int maxLatE6 = Math.max(segmentBounds.maxLatE6, latE6);
                int minLonE6 = Math.min(segmentBounds.minLonE6, lonE6);
                int maxLonE6 = Math.max(segmentBounds.maxLonE6, lonE6);
                // Values are in E6 units. For example, latitude bounds 10..20 with a fix at 25
                // become 10..25, and the longitude bounds are left unchanged if they already
                // contain the fix.
                BoxE6 expandedBounds = new BoxE6(minLatE6, maxLatE6, minLonE6, maxLonE6);
                result = new TodRouteNavigationProgressEvent(todNavigable, lastIndex, windowIndex, realTimeInfo, expandedBounds);
                break;
            default:
                // Reached for every taskId other than 0 and 1.
                FenteTixRide ride = (FenteTixRide) this.subject;
                LatLonE6 currentLocation = (LatLonE6) this.argument;
                RideLocations rideLocations = ride.locations;
                ImmutablePair followModeAndBounds;
                switch (ride.state.status) {
                    case RESERVED:
                        // The reserved view fits the current location and the start point, or only
                        // the start point when the location is null.
                        BoxE6 reservedBounds = currentLocation != null
                                ? BoxE6.fromPoints(Arrays.asList(currentLocation, rideLocations.startLocation))
                                : BoxE6.fromPoints(Arrays.asList(rideLocations.startLocation));
                        followModeAndBounds = new ImmutablePair<>(MapFragment.MapFollowMode.NONE, reservedBounds);
                        break;
                    case ACTIVE:
                    case PAUSED:
                    case PENDING:
                        // With BOTH the map follows the rider, so no bounds are supplied.
                        followModeAndBounds = new ImmutablePair<>(MapFragment.MapFollowMode.BOTH, null);
                        break;
                    case COMPLETED:
                        // A completed ride fits its start and end points.
                        BoxE6 completedBounds = BoxE6.fromPoints(Arrays.asList(rideLocations.startLocation, rideLocations.endLocation));
                        followModeAndBounds = new ImmutablePair<>(MapFragment.MapFollowMode.NONE, completedBounds);
                        break;
                    default:
                        BoxE6 defaultBounds = BoxE6.fromPoints(Arrays.asList(rideLocations.startLocation));
                        followModeAndBounds = new ImmutablePair<>(MapFragment.MapFollowMode.NONE, defaultBounds);
                        break;
                }
                // Returns directly instead of through result; the outcome is the same.
                return followModeAndBounds;
        }
        return result;
    }
}
