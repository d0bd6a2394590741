package payment.clearance.web;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.registration.steps.cc.WebInstruction;
import com.telmezo.cytadex.protocol.payments.MVTokenizeExternalPaymentMethodResponse;

import app.request.ApiRequest;
import app.request.ThriftRequest;

import payment.PaymentRegistrationDecoder;

import java.io.IOException;

import org.apache.thrift.TBase;

/**
 * The response of the external payment method tokenize request.
 */
public class ExternalTokenizeResponse extends ThriftRequest {
    /**
     * The token of the payment method to add, or null when it should not be added.
     */
    public String token;

    /**
     * The redirect url.
     */
    public String redirectUrl;

    /**
     * The return urls.
     */
    public WebInstruction returnUrls;

    /**
     * The payment token.
     */
    public String paymentToken;

    public ExternalTokenizeResponse() {
        super(MVTokenizeExternalPaymentMethodResponse.class);
    }

    @Override
    public final void validateResponse(ApiRequest request, TBase responseObj) throws IOException, BadResponseException, ServerException {
        ExternalTokenizeRequest tokenizeRequest = (ExternalTokenizeRequest) request;
        MVTokenizeExternalPaymentMethodResponse response = (MVTokenizeExternalPaymentMethodResponse) responseObj;

        // The token is kept only when the server says to add the payment method; otherwise it is
        // null even if one was sent.
        token = response.shouldAddPaymentMethod ? response.token : null;
        redirectUrl = response.redirectUrl;
        returnUrls = PaymentRegistrationDecoder.decodeReturnUrls(response.returnUrls);

        // The payment token is stored before the check. A missing payment token is accepted only
        // for a tokenize-only request, one made without payment instructions.
        if ((paymentToken = response.paymentToken) == null) {
            if (tokenizeRequest.paymentInstructions != null) {
                throw new BadResponseException("Payment token can't be null when payment properties not null");
            }
        }
    }
}
