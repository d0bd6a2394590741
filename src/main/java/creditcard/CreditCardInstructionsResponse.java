/*
 * Receives the protocol response for a CreditCardInstructionsRequest and decodes it into
 * CreditCardInstructions. The decoding pairs the server data with the payment context from the
 * originating request.
 */
package creditcard;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.registration.steps.cc.CreditCardInstructions;
import com.telmezo.cytadex.protocol.payments.MVCreditCardInstructionsResponse;

import app.request.ApiRequest;
import app.request.ThriftRequest;

import payment.PaymentRegistrationDecoder;

import java.io.IOException;

import org.apache.thrift.TBase;

public class CreditCardInstructionsResponse extends ThriftRequest {

    /**
     * Null until onResponse runs, then holds the decoder's result.
     */
    public CreditCardInstructions creditCardInstructions;

    public CreditCardInstructionsResponse() {
        super(MVCreditCardInstructionsResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase base) throws IOException, BadResponseException, ServerException {
        // The cast assumes this response came from a CreditCardInstructionsRequest, since that
        // type carries the paymentContext the decoder needs.
        CreditCardInstructionsRequest req = (CreditCardInstructionsRequest)request;
        MVCreditCardInstructionsResponse response = (MVCreditCardInstructionsResponse)base;
        creditCardInstructions = PaymentRegistrationDecoder.decodeCreditCardInstructions(req.paymentContext, response.creditCardInstructions);
    }
}
