package stopmap;

import com.cytadex.commons.geo.Polyline;
import com.cytadex.commons.geo.Polylon;
import com.cytadex.network.model.ServerId;
import com.telmezo.cytadex.protocol.tripplanner.MVWalkingPolylineResponse;

import org.apache.thrift.TBase;

import app.request.ApiRequest;
import app.request.ThriftRequest;

/**
 * The walk's line, decoded from the answer's shape, and the stop's pathway the walk ends at, or null
 * when the answer names none.
 */
public final class WalkingRouteResponse extends ThriftRequest {

    public Polyline polyline;

    public ServerId pathwayId;

    public WalkingRouteResponse() {
        super(MVWalkingPolylineResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response) {
        MVWalkingPolylineResponse route = (MVWalkingPolylineResponse) response;
        polyline = Polylon.decode((float) route.getShape().getDistanceInMeters(), route.getShape().getPolyline());
        pathwayId = route.isSetPathwayId() ? new ServerId(route.getPathwayId()) : null;
    }
}
