/*
 * Requests the user's billing information from the secured app server. The body is an empty
 * message, so the call carries no parameters, and the statement parser named in the constructor
 * reads the reply.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVEmptyRequest;

import app.request.RequestBase;
import app.resources.StringIds;

public final class BillingInfoRequest extends RequestBase<BillingInfoRequest, BillingStatementParser, MVEmptyRequest> {

    public BillingInfoRequest(@NonNull RequestContext requestContext) {
        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_get_billing_info, true, BillingStatementParser.class);
        this.thriftRequest = new MVEmptyRequest();
    }
}
