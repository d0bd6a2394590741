package payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentTOSConfirmationRequest;

import app.request.RequestBase;

/**
 * The endpoint ids, flag and response class all come from the caller and are passed to the base
 * unchanged.
 */
public final class TosConfirmationRequest extends RequestBase<TosConfirmationRequest, TosConfirmationResponse, MVPaymentTOSConfirmationRequest>
{
    public TosConfirmationRequest(RequestContext requestContext, int i5, int i6, boolean z4, Class<TosConfirmationResponse> cls)
    {
        super(requestContext, i5, i6, z4, cls);
    }
}
