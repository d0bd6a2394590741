/*
 * Request with an empty body whose server path, action, authentication need and response class are
 * all passed in by the caller, so one class can target any such endpoint.
 */
package payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVEmptyRequest;

import app.request.RequestBase;

public final class PaymentEmptyRequest extends RequestBase<PaymentEmptyRequest, PaymentEmptyRequestType, MVEmptyRequest> {

    public PaymentEmptyRequest(RequestContext requestContext, int serverPathResId, int apiActionResId,
                               boolean requiresAuthentication, Class response) {
        super(requestContext, serverPathResId, apiActionResId, requiresAuthentication, response);
    }
}
