package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.payment.registration.AccountAuthType;
import com.cytadex.payment.registration.AccountRegistrationData;
import com.cytadex.payment.registration.AccountType;
import com.cytadex.payment.registration.steps.cc.PaymentRegistrationStep;
import com.cytadex.request.RequestContext;
import com.sun.net.httpserver.HttpServer;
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

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;

import app.request.ApiRequest;

/**
 * Signing in to the payment account with a phone or e-mail code, answered by the test's own HTTP
 * server on the loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentAccountVerificationRequestTest {

    private HttpServer server;
    private volatile byte[] answer;
    private volatile byte[] received;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ApiRequest.environmentConfig = new EnvironmentConfig(Environment.PROD, UserType.REGULAR,
                Collections.singletonMap("secureApp", host), false);
    }

    @After
    public void stopServer() {
        ApiRequest.environmentConfig = null;
        server.stop(0);
    }

    private RequestContext context() {
        return new RequestContext(RuntimeEnvironment.getApplication(), null, null);
    }

    private void answer(TBase response) throws Exception {
        answer = new TSerializer(new TBinaryProtocol.Factory()).serialize(response);
    }

    private void sent(TBase request) throws Exception {
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(request, received);
    }

    @Test
    public void smsCodeSignsInToThePhoneAccount() throws Exception {
        MVPaymentRegistrationVerificationResponse response = new MVPaymentRegistrationVerificationResponse();
        response.setIsAccountExist(true);
        response.setAccountId("acc-7");
        response.setIsMigratedUser(false);
        response.setMissingSteps(new MVMissingPaymentRegistrationSteps("wallet",
                Collections.singletonList(MVPaymentRegistrationStep.EMAIL)));
        MVAuthenticationInfo authenticationInfo = new MVAuthenticationInfo();
        authenticationInfo.validationTokens = new MVValidationTokens(new MVAccessToken(10L, 20L, "access"),
                new MVRefreshToken(1L, 2L, "refresh"));
        response.setAuthenticationInfo(authenticationInfo);
        answer(response);

        PhoneVerificationParser parser = new PhoneVerificationRequest(context(), "wallet", "1234", true).execute();

        MVPaymentRegistrationVerificationRequest request = new MVPaymentRegistrationVerificationRequest();
        sent(request);
        assertEquals("1234", request.code);
        assertEquals(false, request.voiceCall);
        assertTrue(parser.accountExists);
        AccountRegistrationData data = parser.accountInfo;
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
        MVPaymentAccountInfo accountInfo = new MVPaymentAccountInfo();
        accountInfo.setAccountId("acc-9");
        accountInfo.setIsMigratedUser(true);
        response.setAccountInfo(accountInfo);
        answer(response);

        AccountRegistrationData data = new EmailCodeVerificationRequest(context(), "wallet", "5678").execute().registration;

        MVEmailCodeVerificationRequest request = new MVEmailCodeVerificationRequest();
        sent(request);
        assertEquals("5678", request.verificationCode);
        assertEquals(AccountAuthType.EMAIL, data.accountAuthType);
        assertEquals("acc-9", data.accountId);
        assertTrue(data.isNewAccount);
        assertNull(data.paymentRegistrationInstructions);
        assertNull(data.authenticationInfo);
    }

    @Test
    public void emailCodeWithoutAccountGivesNoRegistration() throws Exception {
        answer(new MVEmailCodeVerificationResponse());

        assertNull(new EmailCodeVerificationRequest(context(), "wallet", "5678").execute().registration);
    }
}
