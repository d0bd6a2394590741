package payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVEmptyRequest;

import app.request.RequestBase;

/**
 * Request with an empty body whose response type is PaymentAccountResponse; the caller picks the
 * path, the action and authentication.
 */
public final class PaymentEmptyWithTypeRequest extends RequestBase<PaymentEmptyWithTypeRequest, PaymentAccountResponse, MVEmptyRequest> {

    public PaymentEmptyWithTypeRequest(RequestContext requestContext, int serverPathResId, int apiActionResId,
                                       boolean requiresAuthentication,
                                       Class response) {
        super(requestContext, serverPathResId, apiActionResId, requiresAuthentication, response);
    }
}
