package payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationInputRequest;

import java.util.concurrent.Callable;

import app.request.RequestBase;

/**
 * Callable form of the registration input request. call() returns the response, and exceptions
 * from getResponse propagate.
 */
public final class PaymentRegistrationInputRequest extends RequestBase<PaymentRegistrationInputRequest, PaymentRegistrationInputResponse, MVPaymentRegistrationInputRequest> implements Callable<PaymentRegistrationInputResponse>
{
    public PaymentRegistrationInputRequest(RequestContext requestContext, int i5, int i6, boolean z4, Class<PaymentRegistrationInputResponse> cls)
    {
        super(requestContext, i5, i6, z4, cls);
    }

    @Override
    public final PaymentRegistrationInputResponse call() throws Exception
    {
        return sendAndReadResponse();
    }
}
