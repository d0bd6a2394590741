/*
 * Sends the account-settings update to the loopback server rule. One test checks the sent consent
 * flag and a successful empty answer; the other checks that an error status surfaces as an
 * exception.
 */
package payment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cytadex.commons.request.ServerException;
import com.cytadex.core.network.LoopbackServer;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVEmptyResponse;
import com.telmezo.cytadex.protocol.payments.MVUpdatePaymentAccountSettingsRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Saving the payment account settings, answered by the test's own HTTP server on the loopback
 * address.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAccountSettingsRequestTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/");

    private UpdateAccountSettingsRequest newRequest() {
        // The false argument becomes the marketing consent sent to the server.
        return new UpdateAccountSettingsRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null), false);
    }

    @Test
    public void withdrawnConsentIsSentAndTheEmptyAnswerSucceeds() throws Exception {
        server.answer(new MVEmptyResponse());

        UpdateAccountSettingsResponse response = newRequest().execute();

        assertNotNull(response.getResponse());
        MVUpdatePaymentAccountSettingsRequest sent = server.sent(new MVUpdatePaymentAccountSettingsRequest());
        // The consent is explicitly set, so false here is a sent value and not an absent field.
        assertTrue(sent.isSetMarketingConsent());
        assertFalse(sent.marketingConsent);
    }

    @Test
    public void errorStatusIsServerException() {
        // A 503 status with a plain-text body instead of a protocol answer.
        server.status(503).answer("unavailable".getBytes());

        ServerException error = assertThrows(ServerException.class, () -> newRequest().execute());

        // The message doubles as the assertion message, so a failure shows its content; the
        // message must contain the status code.
        assertTrue(error.getMessage(), error.getMessage().contains("503"));
    }
}
