/*
 * Parses the get-deposit-instructions response: the base class is given the response message type,
 * and onResponse decodes the protocol instructions into a DepositInstructions that the caller
 * reads from a public field.
 */
package app.payment.deposit;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.account.deposit.DepositInstructions;
import com.telmezo.cytadex.protocol.payments.MVGetDepositInstructionsResponse;

import app.request.ApiRequest;
import app.request.ThriftRequest;

import payment.PaymentRegistrationDecoder;

import java.io.IOException;

import org.apache.thrift.TBase;

public class GetDepositInstructionsResponse extends ThriftRequest {
    /**
     * Null until onResponse has run; each response overwrites it.
     */
    public DepositInstructions depositInstructions;

    public GetDepositInstructionsResponse() {
        super(MVGetDepositInstructionsResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, @NonNull TBase base) throws IOException, BadResponseException, ServerException {
        depositInstructions = PaymentRegistrationDecoder.decodeDepositInstructions(((MVGetDepositInstructionsResponse) base).depositInstructions);
    }
}
