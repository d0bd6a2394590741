/*
 * Keeps a driving route and its navigator in step with incoming real-time trip info.
 * notifyRealTimeInfo runs on the main thread and derives the waypoints still ahead. If the current
 * navigator's waypoints and shape id still match, it reuses that navigator. Otherwise it cancels
 * any pending request and sends a new route request, whose listener later installs a fresh
 * navigator. requestRoute computes progress on the computation executor and hands the result to
 * TripResultCallback on the main thread. The navigator and routeRequest fields are the state
 * shared with TodNavigableRequestListener.
 */
package app.tod.route;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.app.tod.model.TodJourneyStatus;
import com.cytadex.request.RequestContext;
import com.cytadex.request.RequestOptions;

import app.async.cancel.Cancelable;
import app.util3.CommonUtils2;
import app.util3.Preconditions2;
import app.favorites.MultiTaskCallable;
import logging.Logger;
import app.callbacks.MiscHelpers;
import realtime.RealTimeInfo;
import tod.RideWayPoint;
import realtime.Waypoints;
import requests.RequestHelper;
import todrequest.TodRouteRequest;
import collections.CollectionUtils;
import hashing.HashUtils;

import java.util.Collections;
import java.util.List;

/**
 * An abstract class that used to build route where the driver should drive.
 */
public abstract class TodRouteHelper {

    /**
     * This is null until a route response installs a navigator, and it is set back to null when no
     * waypoints remain ahead.
     */
    public TodRouteNavigator navigator;

    /**
     * This is the handle of the in-flight route request; it is cancelled and cleared before a new
     * one is sent or when no waypoints remain.
     */
    public Cancelable routeRequest;

    /**
     * The drop-off arrival check comes first, so it returns empty even when the trip counts as
     * picked up. With four waypoints and currentIndex 1, a picked-up trip gets indices 1 to 3, and
     * a trip not yet picked up gets indices 0 to 1. A currentIndex of -1 gives the whole list
     * after pick-up and an empty list before it. The returned lists are subList views of the
     * real-time list.
     */
    @NonNull
    public static List<RideWayPoint> getFutureWaypoints(@NonNull RealTimeInfo realTimeInfo) {
        Waypoints waypoints = realTimeInfo.waypoints;
        TodJourneyStatus journeyStatus = realTimeInfo.journeyStatus;
        boolean isPickedUp = journeyStatus.isPickedUp();
        if (journeyStatus.equals(TodJourneyStatus.ARRIVED_DROP_OFF)) {
            return Collections.emptyList();
        } else if (isPickedUp) {
            return waypoints.currentIndex == -1 ? waypoints.list : waypoints.list.subList(waypoints.currentIndex, waypoints.list.size());
        } else {
            return (waypoints.currentIndex == -1) ? Collections.emptyList() : waypoints.list.subList(0, waypoints.currentIndex + 1);
        }
    }

    /**
     * Called when a new real time info is received.
     *
     * @param context the context
     * @param realTimeInfo the new driving trip information
     */
    public final void notifyRealTimeInfo(@NonNull Context context, @NonNull RealTimeInfo realTimeInfo) {
        // Both fields are read and replaced without locking, which relies on every call arriving
        // on the main thread.
        Preconditions2.assertOnMainThread(1);
        Logger.debug("TodRouteHelper", "notifyRealTimeInfo: %s", realTimeInfo);
        // This snapshot is taken before the field may be cleared, and it is what requestRoute
        // receives in the empty-waypoint branch.
        TodRouteNavigator currentNavigator = navigator;
        List<RideWayPoint> futureWayPoints = getFutureWaypoints(realTimeInfo);
        if (futureWayPoints.isEmpty()) {
            Logger.debug("TodRouteHelper", "No future waypoints");
            Preconditions2.assertOnMainThread(1);
            Cancelable routeRequestVar = this.routeRequest;
            if (routeRequestVar != null) {
                routeRequestVar.cancel(true);
                routeRequest = null;
            }
            this.navigator = null;
            requestRoute(context, currentNavigator, realTimeInfo);
        } else {
            boolean requestNeeded = false;
            if (currentNavigator == null) {
                Logger.debug("TodRouteHelper", "No active navigator");
                requestNeeded = true;
            } else {
                TodNavigable navigable = currentNavigator.navigable;
                // This compares the waypoints the current navigable was built for with the newly
                // derived ones; order and element equality both count.
                boolean waypointsChanged = !CommonUtils2.safeEquals(navigable.waypoints, futureWayPoints);
                if (waypointsChanged) {
                    Logger.debug("TodRouteHelper", "Way points have changed - previous waypoints: %s, new waypoints: %s", CollectionUtils.describe(navigable.waypoints), CollectionUtils.describe(futureWayPoints));
                    requestNeeded = true;
                } else {
                    boolean segmentsChanged = !CommonUtils2.safeEquals(navigable.shapeId, realTimeInfo.shapeId);
                    if (segmentsChanged) {
                        Logger.debug("TodRouteHelper", "Shape has changed - previous shape id: %s, new shape id: %s", navigable.shapeId, realTimeInfo.shapeId);
                        requestNeeded = true;
                    } else {
                        // When the waypoints and shape are unchanged, the existing navigator is
                        // reused and only progress is recomputed, with no network request.
                        requestRoute(context, currentNavigator, realTimeInfo);
                    }
                }
            }
            if (requestNeeded) {
                Cancelable requestVar = this.routeRequest;
                if (requestVar != null) {
                    requestVar.cancel(true);
                    this.routeRequest = null;
                }

                RequestHelper requestHelper = RequestHelper.get(context);
                RequestOptions requestOptions = requestHelper.createRequestOptions();
                requestOptions.forceRefresh = true;
                RequestContext requestContext = requestHelper.getRequestContext();
                // Without a request context, nothing is sent: routeRequest stays null and the old
                // navigator, if any, stays in place until the next notification.
                if (requestContext != null) {
                    Location currentLocation = realTimeInfo.location;
                    List<RideWayPoint> waypointsList = getFutureWaypoints(realTimeInfo);
                    if (!waypointsList.isEmpty()) {
                        TodRouteRequest request = new TodRouteRequest(requestContext, realTimeInfo.journeyId, currentLocation, waypointsList);
                        // The request key is built from the request class name and its parameters
                        StringBuilder keyBuilder = new StringBuilder();
                        MiscHelpers.appendClassName(TodRouteRequest.class, keyBuilder, "_");
                        // The listener is bound to this realTimeInfo, so progress for the new
                        // navigator is computed against the info that triggered the request.
                        this.routeRequest = requestHelper.sendRequest(keyBuilder
                                .append(HashUtils.hash(request.journeyId)).append("_").append(HashUtils.hash(request.location))
                                .append("_").append(HashUtils.hash(request.waypoints)).toString(), request, requestOptions, new TodNavigableRequestListener(this, realTimeInfo));
                    }
                }
            }
        }
    }

    /**
     * Computes the navigation progress of the navigator on a background thread
     * and delivers the result on the main thread.
     *
     * @param context the current context
     * @param navigator the navigator of the current route
     * @param realTimeInfo the driving trip information
     */
    public final void requestRoute(@NonNull Context context, @NonNull TodRouteNavigator navigator, @NonNull RealTimeInfo realTimeInfo) {
        Logger.debug("TodRouteHelper", "onRouteResponse: realTimeInfo=%s", realTimeInfo);
        // The callable runs off the main thread on the computation executor. Only its successful
        // result is delivered, on the main thread, to TripResultCallback along with this helper,
        // the context, the navigator and the info.
        Tasks.call(CytadexExecutors.COMPUTATION, new MultiTaskCallable(1, navigator, realTimeInfo))
                .addOnSuccessListener(CytadexExecutors.MAIN_THREAD, new TripResultCallback(this, context, navigator,
                        realTimeInfo, 0));
    }
}
