package app.schedules;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.linearrivals.MVLineArrivalsRequest;
import com.telmezo.cytadex.protocol.linearrivals.MVStopLineIds;

import java.util.ArrayList;
import java.util.List;

import app.request.RequestBase;
import app.resources4.MetroContext;
import app.resources4.StringResources;
import config.AppConfiguration;

/**
 * Asks the server for the schedules of lines in their line groups (the line arrivals request); the
 * answer is read by {@link ScheduleFetchResponse}.
 */
public final class ScheduleFetchRequest extends RequestBase<ScheduleFetchRequest, ScheduleFetchResponse, MVLineArrivalsRequest> {

    /** The request's key: the lines in their line groups asked for. */
    @NonNull
    public final String requestId;

    /** lineIds.get(i) is asked for in lineGroupIds.get(i); the metro is the request context's. */
    public ScheduleFetchRequest(RequestContext requestContext, MetroContext metroContext, AppConfiguration appConfiguration,
                                @NonNull List<ServerId> lineIds, @NonNull List<ServerId> lineGroupIds,
                                @NonNull ScheduleRequestConfig config) {
        super(requestContext, StringResources.api_path_line_arrivals_request_path, true, ScheduleFetchResponse.class);
        StringBuilder key = new StringBuilder("line_arrivals");
        List<MVStopLineIds> lines = new ArrayList<>(lineIds.size());
        for (int i = 0; i < lineIds.size(); i++) {
            lines.add(new MVStopLineIds(lineGroupIds.get(i).value, lineIds.get(i).value));
            key.append('_').append(lineIds.get(i)).append('@').append(lineGroupIds.get(i));
        }
        requestId = key.toString();
        thriftRequest = new MVLineArrivalsRequest(lines, config.fetchSchedules);
    }
}
