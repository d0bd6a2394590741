/*
 * Builds the server request for credit card instructions by wrapping an
 * MVCreditCardInstructionsRequest. It keeps the payment context so the response can decode with
 * it.
 */
package creditcard;

import androidx.annotation.NonNull;

import app.resources.StringIds;

import app.request.RequestBase;

import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVCreditCardInstructionsRequest;

public final class CreditCardInstructionsRequest
        extends RequestBase<CreditCardInstructionsRequest, CreditCardInstructionsResponse, MVCreditCardInstructionsRequest> {

    /**
     * Read back by CreditCardInstructionsResponse.onResponse when decoding.
     */
    public final String paymentContext;

    public CreditCardInstructionsRequest(@NonNull RequestContext requestContext, String paymentContext) {
        super(requestContext, StringIds.server_path_app_server_secured_url, StringIds.api_path_get_credit_card_instructions,
                true, CreditCardInstructionsResponse.class);
        this.paymentContext = paymentContext;

        MVCreditCardInstructionsRequest request = new MVCreditCardInstructionsRequest();
        // A null context leaves the protocol field unset rather than assigning null.
        if(paymentContext != null) {
            request.paymentContext = paymentContext;
        }

        this.thriftRequest = request;
    }
}
