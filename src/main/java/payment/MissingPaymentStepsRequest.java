/*
 * Builds the request for the missing payment registration steps of one payment context. It is sent
 * to the secured app server path and parsed by MissingPaymentStepsParser.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationStepsRequest;

import app.request.RequestBase;
import app.resources.StringIds;

public final class MissingPaymentStepsRequest extends RequestBase<MissingPaymentStepsRequest, MissingPaymentStepsParser, MVMissingPaymentRegistrationStepsRequest>
{
    @NonNull
    public final String paymentContext;

    public MissingPaymentStepsRequest(@NonNull RequestContext ctx, @NonNull String paymentContext)
    {
        super(ctx, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_missing_steps, true, MissingPaymentStepsParser.class);
        this.paymentContext = paymentContext;
        // The protocol body carries only the payment context string, which is also kept on the
        // request.
        thriftRequest = new MVMissingPaymentRegistrationStepsRequest(paymentContext);
    }
}
