/*
 * Reads the server's reply to an alternate-provider authentication and turns it into account
 * registration data. onResponse takes the account id and the migration flag. It decodes the
 * missing registration steps and the authentication info only when the reply has them set, then
 * builds the result with an external auth type and a regular account type.
 */
package payment;

import androidx.annotation.NonNull;

import com.cytadex.data.auth.model.AuthenticationInfo;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.registration.AccountAuthType;
import com.cytadex.payment.registration.AccountRegistrationData;
import com.cytadex.payment.registration.AccountType;
import com.cytadex.payment.registration.PaymentRegistrationInstructions;
import com.telmezo.cytadex.protocol.payments.MVAlternateAuthProviderResponse;

import java.io.IOException;

import org.apache.thrift.TBase;

import app.request.ApiRequest;
import app.request.ThriftRequest;
import auth.AuthenticationMappingKt;

public class AlternateAuthProviderResponseHandler extends ThriftRequest {

    /**
     * Marked non-null but assigned only in onResponse, so it is null until a response has been
     * handled.
     */
    @NonNull
    public AccountRegistrationData registration;

    public AlternateAuthProviderResponseHandler() {
        super(MVAlternateAuthProviderResponse.class);
    }

    @Override
    public final void onResponse(ApiRequest request, TBase result) throws IOException, BadResponseException, ServerException {
        final AlternateAuthProviderRequest alternateAuthProviderRequest = (AlternateAuthProviderRequest) request;
        final MVAlternateAuthProviderResponse response = (MVAlternateAuthProviderResponse) result;
        final String accountId = response.accountId;
        final boolean isMigratedUser = response.isMigratedUser;
        // Optional reply fields are tested with isSet first; when one is absent, null is passed on
        // in its place.
        final PaymentRegistrationInstructions instructions = response.isSetMissingSteps()
                ? PaymentRegistrationDecoder.toRegistrationInstructions(response.missingSteps) : null;
        final AuthenticationInfo authenticationInfo = response.isSetAuthenticationInfo()
                ? AuthenticationMappingKt.toAuthenticationInfo(response.authenticationInfo) : null;
        registration = new AccountRegistrationData(AccountAuthType.EXTERNAL, accountId, AccountType.REGULAR,
                isMigratedUser, instructions, authenticationInfo);
    }
}
