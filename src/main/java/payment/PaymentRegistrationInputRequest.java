/*
 * Request that submits payment registration input. It can run as a Callable, for example on an
 * executor, and call returns the response object produced by sendAndReadResponse.
 */
package payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationInputRequest;

import java.util.concurrent.Callable;

import app.request.RequestBase;

public final class PaymentRegistrationInputRequest extends RequestBase<PaymentRegistrationInputRequest, PaymentRegistrationInputResponse, MVPaymentRegistrationInputRequest> implements Callable<PaymentRegistrationInputResponse>
{
    public PaymentRegistrationInputRequest(RequestContext requestContext, int serverPathResId, int apiPathResId, boolean secured, Class<PaymentRegistrationInputResponse> responseClass)
    {
        super(requestContext, serverPathResId, apiPathResId, secured, responseClass);
    }

    @Override
    public final PaymentRegistrationInputResponse call() throws Exception
    {
        // Sends the request and blocks until the response object is read; any failure propagates
        // out of call.
        return sendAndReadResponse();
    }
}
