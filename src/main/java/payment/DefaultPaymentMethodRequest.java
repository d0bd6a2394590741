/*
 * Typed request for the default payment method call, paired with DefaultPaymentMethodResponse. The
 * constructor only forwards its arguments to RequestBase and sets no protocol body.
 */
package payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVDefaultPaymentMethodRequest;

import app.request.RequestBase;

public final class DefaultPaymentMethodRequest extends RequestBase<DefaultPaymentMethodRequest, DefaultPaymentMethodResponse, MVDefaultPaymentMethodRequest>
{
    public DefaultPaymentMethodRequest(RequestContext requestContext, int serverPathResId, int apiPathResId, boolean secured, Class<DefaultPaymentMethodResponse> responseClass)
    {
        super(requestContext, serverPathResId, apiPathResId, secured, responseClass);
    }
}
