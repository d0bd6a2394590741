package app.schedules;

import com.cytadex.network.model.ServerId;
import com.cytadex.transit.Schedule;
import com.cytadex.util.time.Time;
import com.telmezo.cytadex.protocol.linearrivals.MVLineArrivalsResponse;
import com.telmezo.cytadex.protocol.linearrivals.MVLineDepartures;

import org.apache.thrift.TBase;

import java.util.ArrayList;
import java.util.List;

import app.request.ApiRequest;
import app.request.ThriftRequest;

/**
 * The departures the server gave, one item per line at its stop, and the time (epoch milliseconds)
 * at which it says to ask again.
 */
public final class ScheduleFetchResponse extends ThriftRequest {

    public final List<ScheduleItem> scheduleItems = new ArrayList<>();

    public long nextUpdateTime;

    public ScheduleFetchResponse() {
        super(MVLineArrivalsResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase response) {
        MVLineArrivalsResponse arrivals = (MVLineArrivalsResponse) response;
        for (MVLineDepartures line : arrivals.getLines()) {
            List<Time> times = new ArrayList<>(line.getDeparturesSize());
            for (long departure : line.getDepartures()) {
                times.add(new Time(departure));
            }
            scheduleItems.add(new ScheduleItem(new ServerId(line.getLineId()), new ServerId(line.getStopId()), new Schedule(times)));
        }
        nextUpdateTime = arrivals.getNextUpdateTime();
    }
}
