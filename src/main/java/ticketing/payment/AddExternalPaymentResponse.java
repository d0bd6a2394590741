/*
 * Decodes the reply to an add-external-payment call, taking the paymentData string out of the
 * MVAddExternalPaymentResponse Thrift object and keeping it in a public field.
 */
package ticketing.payment;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.telmezo.cytadex.protocol.ticketingV2.MVAddExternalPaymentResponse;

import app.request.ApiRequest;
import app.request.ThriftRequest;

import java.io.IOException;

import org.apache.thrift.TBase;

/**
 * A response for a request to add an external payment method.
 */
public class AddExternalPaymentResponse extends ThriftRequest {

    public String paymentData;

    public AddExternalPaymentResponse() {
        // Registers the Thrift class that the base decodes the reply into; onResponse relies on
        // receiving that type.
        super(MVAddExternalPaymentResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase baseResponse) throws IOException, BadResponseException, ServerException {
        AddExternalPaymentRequest req = (AddExternalPaymentRequest) request;
        MVAddExternalPaymentResponse response = (MVAddExternalPaymentResponse) baseResponse;
        paymentData = response.paymentData;
    }
}
