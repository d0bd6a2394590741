/*
 * Binds the request base to the MVAddExternalPaymentRequest payload and to
 * AddExternalPaymentResponse as its reply type, passing every constructor argument unchanged to
 * RequestBase.
 */
package ticketing.payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.ticketingV2.MVAddExternalPaymentRequest;

import app.request.RequestBase;

/**
 * A request to add an external payment method.
 */
public final class AddExternalPaymentRequest extends RequestBase<AddExternalPaymentRequest, AddExternalPaymentResponse, MVAddExternalPaymentRequest> {

    public AddExternalPaymentRequest(RequestContext context, int serverPathResId, int apiPathResId, boolean secured,
                                     Class<AddExternalPaymentResponse> responseType) {
        // All five arguments go to RequestBase as they are; this class adds no state of its own.
        super(context, serverPathResId, apiPathResId, secured, responseType);
    }
}
