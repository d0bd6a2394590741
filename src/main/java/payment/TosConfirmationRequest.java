/*
 * Typed request for confirming terms of service, paired with TosConfirmationResponse. The
 * constructor forwards its arguments to RequestBase unchanged and sets no protocol body.
 */
package payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentTOSConfirmationRequest;

import app.request.RequestBase;

public final class TosConfirmationRequest extends RequestBase<TosConfirmationRequest, TosConfirmationResponse, MVPaymentTOSConfirmationRequest>
{
    public TosConfirmationRequest(RequestContext requestContext, int serverPathResId, int apiPathResId, boolean secured, Class<TosConfirmationResponse> responseClass)
    {
        super(requestContext, serverPathResId, apiPathResId, secured, responseClass);
    }
}
