/*
 * Builds the bicycle stop availability request: the constructor copies the stop ids, unwraps each
 * to its int value in iteration order, and sets that list as the Thrift body, naming StopResponse
 * as the class that reads the answer.
 */
package app.clicks4;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.linearrivals.MVBicycleStopsRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.request.RequestBase;
import app.resources4.StringResources;

/**
 * Asks the server for the docks and bicycles free at bicycle stops; the answer is read by
 * {@link StopResponse}.
 */
public final class StopLinesRequest extends RequestBase<StopLinesRequest, StopResponse, MVBicycleStopsRequest> {

    @NonNull
    public final List<ServerId> stopIds;

    public StopLinesRequest(RequestContext requestContext, @NonNull Collection<ServerId> stopIds) {
        super(requestContext, StringResources.api_path_bicycle_request_path, true, StopResponse.class);
        // A copy, so later changes to the caller's collection leave the ids kept here unchanged.
        this.stopIds = new ArrayList<>(stopIds);
        List<Integer> ids = new ArrayList<>(stopIds.size());
        for (ServerId stopId : stopIds) {
            ids.add(stopId.value);
        }
        thriftRequest = new MVBicycleStopsRequest(ids);
    }
}
