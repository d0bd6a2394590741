/*
 * Receives the result of a route request sent by TodRouteHelper. On a response that carries a
 * navigable, it builds a new TodRouteNavigator, stores it as the helper's current navigator, and
 * asks the helper to compute progress against the real-time info captured when the request was
 * sent. A response without a navigable leaves the helper untouched. Cancellation clears the
 * helper's pending request handle, and errors are only logged.
 */
package app.tod.route;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.RequestCallback;

import logging.Logger;
import realtime.RealTimeInfo;
import todrequest.TodRouteRequest;
import todrequest.TodRouteResponse;

/**
 * A request listener to listen for route results of a driving trip.
 */
public final class TodNavigableRequestListener extends RequestCallback<TodRouteRequest, TodRouteResponse> {

    @NonNull
    public final TodRouteHelper helper;

    /**
     * This is the snapshot passed in when the request was created, not necessarily the latest one
     * the helper has seen.
     */
    @NonNull
    public final RealTimeInfo realTimeInfo;

    /**
     * Constructs a new {@link TodNavigableRequestListener}.
     *
     * @param helper the TOD route helper
     * @param realTimeInfo the real time info of the driving trip information
     */
    public TodNavigableRequestListener(@NonNull TodRouteHelper helper,
                                       @NonNull RealTimeInfo realTimeInfo
    ) {
        this.helper = helper;
        this.realTimeInfo = realTimeInfo;
    }

    @Override
    public void onSuccess(@NonNull TodRouteRequest request, @NonNull TodRouteResponse response) {
        TodNavigable navigable = response.navigable;
        // When the response has no navigable, the helper keeps whatever navigator it already had.
        if (navigable != null) {
            Context context = request.context;
            Logger.debug("TodRouteHelper", "onDrivingPolylineResponse: realTimeInfo=%s, navigable=%s", realTimeInfo, navigable);
            TodRouteNavigator navigator = new TodRouteNavigator(navigable);
            // The navigator is stored before requestRoute runs, so the next notifyRealTimeInfo
            // compares against this navigable's waypoints and shape id.
            helper.navigator = navigator;
            helper.requestRoute(context, navigator, realTimeInfo);
        }

    }

    @Override
    public void onCancelled(@NonNull TodRouteRequest request, boolean success) {
        // Clearing the handle stops the helper from later cancelling a request that has already
        // ended.
        helper.routeRequest = null;
    }

    @Override
    public boolean onError(@NonNull TodRouteRequest request, @NonNull Exception exception) {
        Logger.error("TodRouteHelper", exception, "Failed to retrieve navigable!");
        return true;
    }
}
