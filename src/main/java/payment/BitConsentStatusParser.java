/*
 * Reads the consent status response into two public fields: the connected flag and, only when the
 * server set missing steps, the decoded registration instructions. The constructor gives the
 * ThriftRequest base the response class, and the base passes the parsed message to onResponse.
 */
package payment;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.registration.PaymentRegistrationInstructions;
import com.telmezo.cytadex.protocol.payments.MVPTBGetBitConsentStatusResponse;

import java.io.IOException;

import org.apache.thrift.TBase;

import app.request.ApiRequest;
import app.request.ThriftRequest;

public class BitConsentStatusParser extends ThriftRequest
{
    public BitConsentStatusParser()
    {
        super(MVPTBGetBitConsentStatusResponse.class);
    }

    public boolean isConnected;

    public PaymentRegistrationInstructions instructions;

    @Override
    public final void onResponse(ApiRequest apiRequest, TBase response) throws IOException, BadResponseException, ServerException
    {
        BitConsentStatusRequest statusRequest = (BitConsentStatusRequest)apiRequest;
        MVPTBGetBitConsentStatusResponse rsp = (MVPTBGetBitConsentStatusResponse)response;

        isConnected = rsp.isConnected;
        // Null means the response carried no missing steps, so callers must check before use.
        instructions = rsp.isSetMissingSteps() ? PaymentRegistrationDecoder.toRegistrationInstructions(rsp.missingSteps) : null;
    }
}
