/*
 * Decodes the remove-discount response into an updated payment summary through
 * PaymentRegistrationDecoder. The summary is stored in a public field, which
 * RemoveDiscountRequest.call hands back to its caller.
 */
package payment;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.confirmation.summary.PaymentSummaryInfo;
import com.telmezo.cytadex.protocol.payments.MVPaymentRemoveDiscountResponse;

import java.io.IOException;

import org.apache.thrift.TBase;

import app.request.ApiRequest;
import app.request.ThriftRequest;

public class RemoveDiscountParser extends ThriftRequest
{
    public RemoveDiscountParser()
    {
        super(MVPaymentRemoveDiscountResponse.class);
    }

    public PaymentSummaryInfo paymentSummary;

    @Override
    public final void onResponse(ApiRequest apiRequest, TBase response) throws IOException, BadResponseException, ServerException
    {
        RemoveDiscountRequest removeDiscountRequest = (RemoveDiscountRequest) apiRequest;
        MVPaymentRemoveDiscountResponse rsp = (MVPaymentRemoveDiscountResponse) response;

        paymentSummary = PaymentRegistrationDecoder.toPaymentSummary(rsp.paymentSummary);
    }
}
