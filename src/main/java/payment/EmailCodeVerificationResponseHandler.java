/*
 * Turns the reply to an email-code check into registration data. If the reply has account info, it
 * is decoded with the email auth type; otherwise the field is set to null.
 */
package payment;

import androidx.annotation.Nullable;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.registration.AccountAuthType;
import com.cytadex.payment.registration.AccountRegistrationData;
import com.telmezo.cytadex.protocol.payments.MVEmailCodeVerificationResponse;

import java.io.IOException;

import org.apache.thrift.TBase;

import app.request.ApiRequest;
import app.request.ThriftRequest;

public class EmailCodeVerificationResponseHandler extends ThriftRequest {

    /**
     * Null until onResponse runs, and still null afterwards when no account info came back.
     */
    @Nullable
    public AccountRegistrationData registration;

    public EmailCodeVerificationResponseHandler() {
        super(MVEmailCodeVerificationResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase result) throws IOException, BadResponseException, ServerException {
        final EmailCodeVerificationRequest emailCodeVerificationRequest = (EmailCodeVerificationRequest) request;
        final MVEmailCodeVerificationResponse response = (MVEmailCodeVerificationResponse) result;
        // Unlike the web-step and external-action handlers, this one tags the account as
        // email-authenticated.
        registration = response.isSetAccountInfo() ? PaymentRegistrationDecoder.decodeAccountInfo(AccountAuthType.EMAIL, response.accountInfo) : null;
    }
}
