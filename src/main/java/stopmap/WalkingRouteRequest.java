package stopmap;

import android.location.Location;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.tripplanner.MVWalkingPolylineRequest;

import app.request.AppDeepLinkConverter;
import app.request.RequestBase;
import app.resources4.StringResources;

/**
 * Asks the server for the walk from a location to a stop, which the stop's map draws; the answer is
 * read by {@link WalkingRouteResponse}.
 */
public final class WalkingRouteRequest extends RequestBase<WalkingRouteRequest, WalkingRouteResponse, MVWalkingPolylineRequest> {

    /** The request's key: one route per origin and stop. */
    @NonNull
    public final String requestId;

    public WalkingRouteRequest(RequestContext requestContext, @NonNull Location origin, @NonNull ServerId stopId) {
        super(requestContext, StringResources.api_path_walking_polyline_request_path, true, WalkingRouteResponse.class);
        LatLonE6 from = LatLonE6.fromLocation(origin);
        requestId = "walking_route_" + from.toQueryParameter() + "_" + stopId;
        thriftRequest = new MVWalkingPolylineRequest(AppDeepLinkConverter.toMvLatLon(from), stopId.value);
    }
}
