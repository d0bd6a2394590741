/*
 * Decodes the reply to an external payment action. When account info is present, it becomes
 * registration data with an external auth type; otherwise registration is set to null.
 */
package payment;

import androidx.annotation.Nullable;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.registration.AccountAuthType;
import com.cytadex.payment.registration.AccountRegistrationData;
import com.telmezo.cytadex.protocol.payments.MVPaymentExternalActionResponse;

import java.io.IOException;

import org.apache.thrift.TBase;

import app.request.ApiRequest;
import app.request.ThriftRequest;

public class ExternalActionResponseHandler extends ThriftRequest {

    /**
     * Read by ExternalActionRequest.call after the send; null means the reply carried no account
     * info.
     */
    @Nullable
    public AccountRegistrationData registration;

    public ExternalActionResponseHandler() {
        super(MVPaymentExternalActionResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase result) throws IOException, BadResponseException, ServerException {
        final ExternalActionRequest externalActionRequest = (ExternalActionRequest) request;
        final MVPaymentExternalActionResponse response = (MVPaymentExternalActionResponse) result;
        registration = response.isSetAccountInfo() ? PaymentRegistrationDecoder.decodeAccountInfo(AccountAuthType.EXTERNAL, response.accountInfo) : null;
    }
}
