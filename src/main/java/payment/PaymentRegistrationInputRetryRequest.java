/*
 * Request that retries payment registration input using the same protocol request type as the
 * first attempt. It runs as a Callable, and call returns the typed retry response.
 */
package payment;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationInputRequest;

import java.util.concurrent.Callable;

import app.request.RequestBase;

public final class PaymentRegistrationInputRetryRequest extends RequestBase<PaymentRegistrationInputRetryRequest, PaymentRegistrationInputRetryResponse, MVPaymentRegistrationInputRequest> implements Callable<PaymentRegistrationInputRetryResponse>
{
    public PaymentRegistrationInputRetryRequest(RequestContext requestContext, int serverPathResId, int apiPathResId, boolean secured, Class<PaymentRegistrationInputRetryResponse> responseClass)
    {
        super(requestContext, serverPathResId, apiPathResId, secured, responseClass);
    }

    @Override
    public final PaymentRegistrationInputRetryResponse call() throws Exception
    {
        // Sends the request and returns the typed response read by sendAndReadResponse; failures
        // propagate to the caller.
        return sendAndReadResponse();
    }
}
