/*
 * Request type for commercial details that passes its context, API path resource id, security flag
 * and response class unchanged to RequestBase and adds no behavior of its own.
 */
package app.referrer;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.mapitems.MVCommercialDetailsRequest;

import app.request.RequestBase;

public final class CommercialDetailsRequest extends RequestBase<CommercialDetailsRequest, CommercialDetailsResponse, MVCommercialDetailsRequest> {
    public CommercialDetailsRequest(RequestContext requestContext, int apiPathResId, boolean secured, Class responseClass) {
        super(requestContext, apiPathResId, secured, responseClass);
    }
}
