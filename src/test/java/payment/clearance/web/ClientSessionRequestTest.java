/*
 * Requests a card-form client session from the loopback server rule, which answers with session id
 * "s-1" and a chosen address. The request's provider type is sent as the matching protocol
 * provider type. The returned address is kept or refused according to its scheme and host.
 */
package payment.clearance.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.core.network.LoopbackServer;
import com.cytadex.payment.clearance.ClearanceProviderType;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.payments.MVClearanceProviderType;
import com.telmezo.cytadex.protocol.payments.MVTokenizeClientSessionRequest;
import com.telmezo.cytadex.protocol.payments.MVTokenizeClientSessionResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The card form's client session, answered by the test's own HTTP server: its address is taken only
 * when it is HTTPS on the provider's own host.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientSessionRequestTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/");

    /**
     * Each call sets a fresh answer for the given address, so one test can try several addresses.
     */
    private ClientSessionResponse send(String url) throws Exception {
        server.answer(new MVTokenizeClientSessionResponse("s-1", "json", url));
        return new ClientSessionRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null), "wallet",
                ClearanceProviderType.SPREEDLY).execute();
    }

    @Test
    public void sessionOnTheProvidersHostIsTaken() throws Exception {
        ClientSessionResponse response = send("https://core.spreedly.com/v1/session");

        MVTokenizeClientSessionRequest sent = server.sent(new MVTokenizeClientSessionRequest());
        assertEquals(MVClearanceProviderType.SPREEDLY, sent.clearanceProvider);
        assertEquals("wallet", sent.paymentContext);
        assertEquals("s-1", response.sessionId);
        // The accepted address is returned unchanged.
        assertEquals("https://core.spreedly.com/v1/session", response.url);
    }

    @Test
    public void otherHostOrPlainHttpIsRefused() {
        // A subdomain of the provider's host is refused even over HTTPS.
        assertThrows(BadResponseException.class, () -> send("https://x.core.spreedly.com/v1/session"));
        // The exact host over plain HTTP is refused too.
        assertThrows(BadResponseException.class, () -> send("http://core.spreedly.com/v1/session"));
    }
}
