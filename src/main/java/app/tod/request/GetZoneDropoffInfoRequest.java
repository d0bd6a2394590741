/*
 * Request for zone drop-off information. As a Callable, call executes the request and returns the
 * TodBookingDropOffInformation that GetZoneDropoffInfoResponseHandler builds from the reply.
 */
package app.tod.request;

import com.cytadex.app.tod.bookingflow.model.TodBookingDropOffInformation;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetZoneDropoffInfoRequest;

import app.request.RequestBase;

import java.util.concurrent.Callable;

public final class GetZoneDropoffInfoRequest extends RequestBase<GetZoneDropoffInfoRequest, GetZoneDropoffInfoResponseHandler, MVTodGetZoneDropoffInfoRequest>
        implements Callable<TodBookingDropOffInformation> {

    public GetZoneDropoffInfoRequest(RequestContext requestContext,
                                     int apiPathResId,
                                     boolean secured,
                                     Class<GetZoneDropoffInfoResponseHandler> responseHandlerClass) {
        super(requestContext, apiPathResId, secured, responseHandlerClass);
    }

    @Override
    public final TodBookingDropOffInformation call() throws Exception {
        // The object returned by execute exposes dropOffInformation, which the handler fills in
        // its onResponse. Because this is a Callable, the request can be handed to an executor.
        return execute().dropOffInformation;
    }
}
