/*
 * Decodes the allowed payment methods response into a payment summary. The constructor gives the
 * ThriftRequest base the response class to expect, and onResponse converts the protocol summary
 * through PaymentRegistrationDecoder.
 */
package payment;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.confirmation.summary.PaymentSummaryInfo;
import com.telmezo.cytadex.protocol.payments.MVGetAllowedPaymentMethodsResponse;

import java.io.IOException;

import org.apache.thrift.TBase;

import app.request.ApiRequest;
import app.request.ThriftRequest;

public class AllowedPaymentMethodsParser extends ThriftRequest
{
    public AllowedPaymentMethodsParser()
    {
        super(MVGetAllowedPaymentMethodsResponse.class);
    }

    /**
     * Null until onResponse has run; callers read it after the response is handled.
     */
    public PaymentSummaryInfo paymentSummary;

    @Override
    public final void onResponse(ApiRequest apiRequest, TBase response) throws IOException, BadResponseException, ServerException
    {
        AllowedPaymentMethodsRequest cRequest = (AllowedPaymentMethodsRequest)apiRequest;
        MVGetAllowedPaymentMethodsResponse rsp = (MVGetAllowedPaymentMethodsResponse)response;

        paymentSummary = PaymentRegistrationDecoder.toPaymentSummary(rsp.paymentSummary);
    }
}
