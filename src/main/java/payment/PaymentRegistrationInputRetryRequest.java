package payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationInputRequest;

import java.util.concurrent.Callable;

import app.request.RequestBase;

/**
 * Callable form of the registration input retry request. call() returns the response, and
 * exceptions from getResponse propagate.
 */
public final class PaymentRegistrationInputRetryRequest extends RequestBase<PaymentRegistrationInputRetryRequest, PaymentRegistrationInputRetryResponse, MVPaymentRegistrationInputRequest> implements Callable<PaymentRegistrationInputRetryResponse>
{
    public PaymentRegistrationInputRetryRequest(RequestContext requestContext, int i5, int i6, boolean z4, Class<PaymentRegistrationInputRetryResponse> cls)
    {
        super(requestContext, i5, i6, z4, cls);
    }

    @Override
    public final PaymentRegistrationInputRetryResponse call() throws Exception
    {
        return sendAndReadResponse();
    }
}
