/*
 * Runs the phone-code and e-mail-code requests against the loopback server rule. Each test builds
 * the protocol answer and runs the request. It then checks the decoded request the server received
 * and the registration data the parser mapped from the answer; the e-mail path is also checked
 * with an empty answer.
 */
package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytadex.core.network.LoopbackServer;
import com.cytadex.payment.registration.AccountAuthType;
import com.cytadex.payment.registration.AccountRegistrationData;
import com.cytadex.payment.registration.AccountType;
import com.cytadex.payment.registration.steps.cc.PaymentRegistrationStep;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.commonauth.MVAccessToken;
import com.telmezo.cytadex.protocol.commonauth.MVAuthenticationInfo;
import com.telmezo.cytadex.protocol.commonauth.MVRefreshToken;
import com.telmezo.cytadex.protocol.commonauth.MVValidationTokens;
import com.telmezo.cytadex.protocol.payments.MVEmailCodeVerificationRequest;
import com.telmezo.cytadex.protocol.payments.MVEmailCodeVerificationResponse;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationSteps;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountInfo;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationStep;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationVerificationRequest;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationVerificationResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Signing in to the payment account with a phone or e-mail code, answered by the test's own HTTP
 * server on the loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentAccountVerificationRequestTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/");

    private RequestContext context() {
        return new RequestContext(RuntimeEnvironment.getApplication(), null, null);
    }

    @Test
    public void smsCodeSignsInToThePhoneAccount() throws Exception {
        // The answer says the account exists, names acc-7 and marks it as not migrated; from this
        // the test expects a regular account type.
        MVPaymentRegistrationVerificationResponse response = new MVPaymentRegistrationVerificationResponse();
        response.setIsAccountExist(true);
        response.setAccountId("acc-7");
        response.setIsMigratedUser(false);
        // One missing step, EMAIL, for context "wallet"; it should reappear as the app's EMAIL
        // step in the registration instructions.
        response.setMissingSteps(new MVMissingPaymentRegistrationSteps("wallet",
                Collections.singletonList(MVPaymentRegistrationStep.EMAIL)));
        MVAuthenticationInfo authenticationInfo = new MVAuthenticationInfo();
        // Each token carries two numbers and a string, but only the strings are checked, through
        // the authentication info's getters.
        authenticationInfo.validationTokens = new MVValidationTokens(new MVAccessToken(10L, 20L, "access"),
                new MVRefreshToken(1L, 2L, "refresh"));
        response.setAuthenticationInfo(authenticationInfo);
        server.answer(response);

        // The code "1234" is what the server should receive in the request's code field.
        PhoneVerificationParser parser = new PhoneVerificationRequest(context(), "wallet", "1234", true).execute();

        MVPaymentRegistrationVerificationRequest request = new MVPaymentRegistrationVerificationRequest();
        server.sent(request);
        assertEquals("1234", request.code);
        assertEquals(false, request.voiceCall);
        assertTrue(parser.accountExists);
        AccountRegistrationData data = parser.accountInfo;
        // A phone-code sign-in is recorded with the PHONE auth type.
        assertEquals(AccountAuthType.PHONE, data.accountAuthType);
        assertEquals("acc-7", data.accountId);
        assertEquals(AccountType.REGULAR, data.accountType);
        assertEquals(Collections.singletonList(PaymentRegistrationStep.EMAIL), data.paymentRegistrationInstructions.steps);
        assertEquals("refresh", data.authenticationInfo.getRefreshToken().getToken());
        assertEquals("access", data.authenticationInfo.getAccessToken().getToken());
    }

    @Test
    public void emailCodeSignsInToTheAccountTheServerNames() throws Exception {
        MVEmailCodeVerificationResponse response = new MVEmailCodeVerificationResponse();
        // Only the account id and the migrated flag are set. With the migrated flag true, the test
        // expects isNewAccount true and no instructions or authentication info.
        MVPaymentAccountInfo accountInfo = new MVPaymentAccountInfo();
        accountInfo.setAccountId("acc-9");
        accountInfo.setIsMigratedUser(true);
        response.setAccountInfo(accountInfo);
        server.answer(response);

        AccountRegistrationData data = new EmailCodeVerificationRequest(context(), "wallet", "5678").execute().registration;

        MVEmailCodeVerificationRequest request = new MVEmailCodeVerificationRequest();
        server.sent(request);
        // The e-mail code goes in the verificationCode field, not in code as in the phone request.
        assertEquals("5678", request.verificationCode);
        assertEquals(AccountAuthType.EMAIL, data.accountAuthType);
        assertEquals("acc-9", data.accountId);
        assertTrue(data.isNewAccount);
        assertNull(data.paymentRegistrationInstructions);
        assertNull(data.authenticationInfo);
    }

    @Test
    public void emailCodeWithoutAccountGivesNoRegistration() throws Exception {
        server.answer(new MVEmailCodeVerificationResponse());

        // With no account info in the answer, the registration is null.
        assertNull(new EmailCodeVerificationRequest(context(), "wallet", "5678").execute().registration);
    }
}
