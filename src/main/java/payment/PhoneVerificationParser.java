/*
 * Decodes the phone verification code response into an account-exists flag and an
 * AccountRegistrationData record. The account id and migration flag are copied directly. Missing
 * steps and authentication info are decoded only when set and are passed as null otherwise. The
 * record is always built with phone auth type and regular account type, whatever the response
 * contains.
 */
package payment;

import com.cytadex.data.auth.model.AuthenticationInfo;
import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.payment.registration.AccountAuthType;
import com.cytadex.payment.registration.AccountRegistrationData;
import com.cytadex.payment.registration.AccountType;
import com.cytadex.payment.registration.PaymentRegistrationInstructions;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationVerificationResponse;

import java.io.IOException;

import org.apache.thrift.TBase;

import auth.AuthenticationMappingKt;
import app.request.ApiRequest;
import app.request.ThriftRequest;

public class PhoneVerificationParser extends ThriftRequest
{
    public PhoneVerificationParser()
    {
        super(MVPaymentRegistrationVerificationResponse.class);
    }

    public boolean accountExists;

    public AccountRegistrationData accountInfo;

    @Override
    public final void onResponse(ApiRequest apiRequest, TBase response) throws IOException, BadResponseException, ServerException
    {
        PhoneVerificationRequest phoneVerificationRequest = (PhoneVerificationRequest) apiRequest;
        MVPaymentRegistrationVerificationResponse rsp = (MVPaymentRegistrationVerificationResponse) response;

        // Kept apart from accountInfo, because the record below is built the same way whether or
        // not the account exists.
        accountExists = rsp.isAccountExist;
        String accountId = rsp.accountId;
        boolean isMigratedUser = rsp.isMigratedUser;
        PaymentRegistrationInstructions instructions = rsp.isSetMissingSteps() ? PaymentRegistrationDecoder.toRegistrationInstructions(rsp.missingSteps) : null;
        AuthenticationInfo authenticationInfo = rsp.isSetAuthenticationInfo() ? AuthenticationMappingKt.toAuthenticationInfo(rsp.authenticationInfo) : null;
        // Arguments are positional: auth type, account id, account type, migration flag,
        // instructions, then authentication info.
        accountInfo = new AccountRegistrationData(AccountAuthType.PHONE, accountId, AccountType.REGULAR, isMigratedUser,
                instructions, authenticationInfo);
    }
}
