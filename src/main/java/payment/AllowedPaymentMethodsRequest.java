/*
 * Asks the secured app server which payment methods are allowed for a given confirmation.
 * Implementing Callable lets the request run on an executor: call sends the request, then returns
 * the summary that the parser read.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVGetAllowedPaymentMethodsRequest;

import java.util.concurrent.Callable;

import app.payment.confirmation.PaymentConfirmationArgs;
import app.request.RequestBase;
import app.resources.StringIds;

public final class AllowedPaymentMethodsRequest extends RequestBase<AllowedPaymentMethodsRequest, AllowedPaymentMethodsParser, MVGetAllowedPaymentMethodsRequest> implements Callable {

    public AllowedPaymentMethodsRequest(@NonNull RequestContext requestContext, @NonNull PaymentConfirmationArgs itinerary) {
        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_allowed_payment_gateways, true, AllowedPaymentMethodsParser.class);
        // The itinerary is encoded into the protocol message here, when the request is built, so
        // it is ready before any send.
        this.thriftRequest = new MVGetAllowedPaymentMethodsRequest(PaymentRegistrationDecoder.encodeConfirmationArgs(itinerary));
    }

    @Override
    public final Object call() throws Exception {
        AllowedPaymentMethodsParser allowedPaymentMethodsParser = this.sendAndReadResponse();
        // Only the parser's summary is returned, as Object, because the Callable is raw.
        return allowedPaymentMethodsParser.paymentSummary;
    }
}
