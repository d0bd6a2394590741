/*
 * Reads the server's bicycle stops answer: onResponse casts the Thrift response to
 * MVBicycleStopsResponse and, when it carries a stop, turns its id and counts into a StopInfo.
 */
package app.clicks4;

import com.cytadex.network.model.ServerId;
import com.telmezo.cytadex.protocol.linearrivals.MVBicycleStopAvailability;
import com.telmezo.cytadex.protocol.linearrivals.MVBicycleStopsResponse;

import org.apache.thrift.TBase;

import app.request.ApiRequest;
import app.request.ThriftRequest;

/** The bicycle stop the server told of, if any, with its free docks and bicycles. */
public final class StopResponse extends ThriftRequest {

    public StopInfo stop;

    public StopResponse() {
        super(MVBicycleStopsResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response) {
        MVBicycleStopAvailability availability = ((MVBicycleStopsResponse) response).getStop();
        // With no stop in the answer, stop keeps its old value, which is null for a fresh
        // response.
        if (availability != null) {
            stop = new StopInfo(new ServerId(availability.getStopId()), availability.getAvailableDocks(), availability.getAvailableBicycles());
        }
    }
}
