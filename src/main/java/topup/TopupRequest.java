/*
 * Top-up request that sends an empty request body and produces a TopUpState. All behaviour comes
 * from RequestBase, configured through the constructor's path resource, security flag and response
 * class.
 */
package topup;

import com.cytadex.app.topup.TopUpState;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVEmptyRequest;

import app.request.RequestBase;

public final class TopupRequest extends RequestBase<TopupRequest, TopUpState, MVEmptyRequest> {

    public TopupRequest(RequestContext requestContext, int apiPathResId, boolean secured, Class responseClass) {
        super(requestContext, apiPathResId, secured, responseClass);
    }

}
