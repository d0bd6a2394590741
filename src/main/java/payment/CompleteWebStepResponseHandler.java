/*
 * Reads the reply to a completed web step. When the reply carries account info, it is decoded as
 * an externally authenticated account into the registration field.
 */
package payment;

import androidx.annotation.Nullable;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.registration.AccountAuthType;
import com.cytadex.payment.registration.AccountRegistrationData;
import com.telmezo.cytadex.protocol.payments.MVCompleteWebStepResponse;

import java.io.IOException;

import org.apache.thrift.TBase;

import app.request.ApiRequest;
import app.request.ThriftRequest;

public class CompleteWebStepResponseHandler extends ThriftRequest {

    /**
     * Stays null when the reply lacks account info, so callers must check it before use.
     */
    @Nullable
    public AccountRegistrationData registration;

    public CompleteWebStepResponseHandler() {
        super(MVCompleteWebStepResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase result) throws IOException, BadResponseException, ServerException {
        CompleteWebStepRequest completeWebStepRequest = (CompleteWebStepRequest) request;
        MVCompleteWebStepResponse response = (MVCompleteWebStepResponse) result;
        // The auth type is fixed to external here and is not read from the reply.
        registration = response.isSetAccountInfo() ? PaymentRegistrationDecoder.decodeAccountInfo(AccountAuthType.EXTERNAL, response.accountInfo) : null;
    }
}
