/*
 * Turns the server's Thrift rides response into app ride models, which GetRidesRequest.call()
 * hands back to its caller.
 */
package app.tod.request;

import com.cytadex.app.tod.model.TodRide;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetRidesResponse;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodRide;

import org.apache.thrift.TBase;

import app.request.ApiRequest;
import app.request.ThriftRequest;
import collections.ListTransformer;
import tod.TodRideConverter;

import java.util.List;

public class GetRidesResponseHandler extends ThriftRequest {

    /** The user's rides in the order the server gave them. */
    public List<TodRide> rides;

    public GetRidesResponseHandler() {
        // Names the Thrift class the response is read as, which is why onResponse can cast the
        // response to it.
        super(MVTodGetRidesResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response) {
        // Each Thrift ride is converted with the request's context; rides stays null until a
        // response has been handled.
        rides = ListTransformer.transform(((MVTodGetRidesResponse) response).rides, null,
                (MVTodRide ride) -> TodRideConverter.toTodRide(request.context, ride));
    }
}
