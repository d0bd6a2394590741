package app.clicks4;

import com.cytadex.network.model.ServerId;
import com.telmezo.cytadex.protocol.linearrivals.MVBicycleStopAvailability;
import com.telmezo.cytadex.protocol.linearrivals.MVBicycleStopsResponse;

import org.apache.thrift.TBase;

import java.util.ArrayList;
import java.util.List;

import app.request.ApiRequest;
import app.request.ThriftRequest;

/** The bicycle stops the server told of, with their free docks and bicycles. */
public final class StopResponse extends ThriftRequest {

    public final List<StopInfo> stops = new ArrayList<>();

    public StopResponse() {
        super(MVBicycleStopsResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response) {
        for (MVBicycleStopAvailability stop : ((MVBicycleStopsResponse) response).getStops()) {
            stops.add(new StopInfo(new ServerId(stop.getStopId()), stop.getAvailableDocks(), stop.getAvailableBicycles()));
        }
    }
}
