/*
 * Runs the external-action request against the loopback server rule. Each test sets the answer,
 * the call helper builds and runs the request, and the test then reads back the decoded request
 * the server received and the result the handler produced.
 */
package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cytadex.core.network.LoopbackServer;
import com.cytadex.payment.registration.AccountAuthType;
import com.cytadex.payment.registration.AccountRegistrationData;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountInfo;
import com.telmezo.cytadex.protocol.payments.MVPaymentExternalActionRequest;
import com.telmezo.cytadex.protocol.payments.MVPaymentExternalActionResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.resources.StringIds;

/**
 * An external account's completing action, answered by the test's own HTTP server on the loopback
 * address: the answer's account becomes an externally authenticated registration.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalActionRequestTest {

    /**
     * JUnit builds a new rule for each test, so answers and received requests do not carry over
     * between tests.
     */
    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/");

    /**
     * Returns the handler's result untyped, since either a registration or null counts as a result
     * here.
     */
    private Object call(MVPaymentExternalActionResponse response) throws Exception {
        server.answer(response);
        ExternalActionRequest request = new ExternalActionRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null),
                StringIds.server_path_app_server_secured_url, StringIds.api_path_payment_external_account_complete_action, true,
                ExternalActionResponseHandler.class);
        // The request body is set directly; its second argument is the action id, checked below as
        // "login".
        request.thriftRequest = new MVPaymentExternalActionRequest("wallet", "login", Collections.emptyList(), "step");
        return request.call();
    }

    @Test
    public void theAnswersAccountIsAnExternalRegistration() throws Exception {
        AccountRegistrationData registration = (AccountRegistrationData) call(
                new MVPaymentExternalActionResponse().setAccountInfo(new MVPaymentAccountInfo("account-7", true)));

        assertEquals("login", server.sent(new MVPaymentExternalActionRequest()).actionId);
        assertEquals(AccountAuthType.EXTERNAL, registration.accountAuthType);
        assertEquals("account-7", registration.accountId);
    }

    @Test
    public void noAccountInTheAnswerGivesNoRegistration() throws Exception {
        // An answer with no account info yields null rather than a registration.
        assertNull(call(new MVPaymentExternalActionResponse()));
    }
}
