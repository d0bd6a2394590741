/*
 * Declares the request type for fetching metro areas by server id. It ties together its parser and
 * protocol request, and all setup is passed straight to the base class.
 */
package app.itinerary.requests;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.users.MVGetMetroAreasByIdRequest;

import app.request.RequestBase;

public final class GetMetroAreasByIdRequest extends RequestBase<GetMetroAreasByIdRequest, MetroAreasByIdResponseParser, MVGetMetroAreasByIdRequest> {
    public GetMetroAreasByIdRequest() {
        super(null, 0, false, null);
        // This constructor is not usable and always fails
        throw null;
    }

    /**
     * Context, API path resource id, secured flag and response class all go unchanged to the base.
     */
    public GetMetroAreasByIdRequest(RequestContext requestContext, int apiPathResId, boolean secured, Class responseClass) {
        super(requestContext, apiPathResId, secured, responseClass);
    }
}
