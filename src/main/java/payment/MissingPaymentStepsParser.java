/*
 * Decodes the missing payment registration steps response. The constructor gives the ThriftRequest
 * base the expected response class, and onResponse stores the decoded instructions in a public
 * field.
 */
package payment;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.registration.PaymentRegistrationInstructions;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationStepsResponse;

import java.io.IOException;

import org.apache.thrift.TBase;

import app.request.ApiRequest;
import app.request.ThriftRequest;

public class MissingPaymentStepsParser extends ThriftRequest
{
    public MissingPaymentStepsParser()
    {
        super(MVMissingPaymentRegistrationStepsResponse.class);
    }

    public PaymentRegistrationInstructions instructions;

    @Override
    public final void onResponse(ApiRequest apiRequest, TBase response) throws IOException, BadResponseException, ServerException
    {
        MissingPaymentStepsRequest request = (MissingPaymentStepsRequest) apiRequest;
        MVMissingPaymentRegistrationStepsResponse rsp = (MVMissingPaymentRegistrationStepsResponse) response;

        // Null means the response carried no missing steps.
        instructions = rsp.isSetMissingSteps() ? PaymentRegistrationDecoder.toRegistrationInstructions(rsp.missingSteps) : null;
    }
}
