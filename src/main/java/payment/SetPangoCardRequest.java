/*
 * Builds the request that selects a stored card for one payment context and sends it to the
 * secured card-use path. Only the context is checked for null and kept on the request; the cvv
 * goes into the protocol body alone.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationSetPangoRequest;

import app.request.RequestBase;
import app.resources.StringIds;
import app.util3.Preconditions2;

public final class SetPangoCardRequest extends RequestBase<SetPangoCardRequest, SetPangoCardResponse, MVPaymentRegistrationSetPangoRequest>
{
    @NonNull
    public final String paymentContext;

    public SetPangoCardRequest(@NonNull RequestContext ctx, @NonNull String paymentContext, @NonNull String cvv)
    {
        super(ctx, StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_use_pango_card, true, SetPangoCardResponse.class);
        Preconditions2.checkNotNullWithMessage(paymentContext, "paymentContext");
        this.paymentContext = paymentContext;
        // Fields are assigned directly on an empty protocol object instead of through a
        // constructor.
        MVPaymentRegistrationSetPangoRequest protocolRequest = new MVPaymentRegistrationSetPangoRequest();
        protocolRequest.paymentContext = paymentContext;
        protocolRequest.cvv = cvv;
        this.thriftRequest = protocolRequest;
    }
}
