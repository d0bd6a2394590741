package app.schedules;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.linearrivals.MVLineArrivalsRequest;
import com.telmezo.cytadex.protocol.linearrivals.MVLineStop;

import java.util.ArrayList;
import java.util.List;

import app.request.RequestBase;
import app.resources4.StringResources;

/**
 * Asks the server for the next departures of lines at stops (the line arrivals request); the answer
 * is read by {@link ScheduleFetchResponse}.
 */
public final class ScheduleFetchRequest extends RequestBase<ScheduleFetchRequest, ScheduleFetchResponse, MVLineArrivalsRequest> {

    /** The request's key: the lines at their stops asked for. */
    @NonNull
    public final String requestId;

    /** lineIds.get(i) is asked for at stopIds.get(i). */
    public ScheduleFetchRequest(RequestContext requestContext, @NonNull List<ServerId> lineIds, @NonNull List<ServerId> stopIds,
                                @NonNull ScheduleRequestConfig config) {
        super(requestContext, StringResources.api_path_line_arrivals_request_path, true, ScheduleFetchResponse.class);
        StringBuilder key = new StringBuilder("line_arrivals");
        List<MVLineStop> lineStops = new ArrayList<>(lineIds.size());
        for (int i = 0; i < lineIds.size(); i++) {
            lineStops.add(new MVLineStop(lineIds.get(i).value, stopIds.get(i).value));
            key.append('_').append(lineIds.get(i)).append('@').append(stopIds.get(i));
        }
        requestId = key.toString();
        thriftRequest = new MVLineArrivalsRequest(lineStops, config.fetchSchedules);
    }
}
