/*
 * Request for zone pickup confirmation information. call executes the request and returns the list
 * of locations that GetZonePickupConfirmationInfoResponseHandler builds.
 */
package app.tod.request;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetZonePickupConfirmationInfoRequest;

import app.request.RequestBase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class GetZonePickupConfirmationInfoRequest extends RequestBase<GetZonePickupConfirmationInfoRequest, GetZonePickupConfirmationInfoResponseHandler, MVTodGetZonePickupConfirmationInfoRequest>
        implements Callable<ArrayList> {

    public GetZonePickupConfirmationInfoRequest(RequestContext requestContext,
                                                int apiPathResId,
                                                boolean secured,
                                                Class<GetZonePickupConfirmationInfoResponseHandler> responseHandlerClass) {
        super(requestContext,
                apiPathResId,
                secured,
                responseHandlerClass);
    }

    @Override
    public final ArrayList call() throws Exception {
        // The raw ArrayList holds one TodLocation per snapshot in the response, in response order.
        return execute().pickupSnapshots;
    }
}
