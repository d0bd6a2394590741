/*
 * Turns the server's reply to an add-discount call into a payment summary. The constructor
 * registers the expected response type, and onResponse casts the decoded result and stores its
 * decoded summary in a public field.
 */
package payment;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.confirmation.summary.PaymentSummaryInfo;
import com.telmezo.cytadex.protocol.payments.MVPaymentAddDiscountResponse;

import java.io.IOException;

import org.apache.thrift.TBase;

import app.request.ApiRequest;
import app.request.ThriftRequest;

public class AddDiscountResponseHandler extends ThriftRequest {

    public PaymentSummaryInfo summary;

    public AddDiscountResponseHandler() {
        super(MVPaymentAddDiscountResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase result) throws IOException, BadResponseException, ServerException {
        final MVPaymentAddDiscountResponse response = (MVPaymentAddDiscountResponse) result;
        // The summary stays null until a response has been handled.
        summary = PaymentRegistrationDecoder.decodePaymentSummary(response.paymentSummary);
    }
}
