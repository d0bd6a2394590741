package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;

import app.payment.deposit.CompleteDepositRequest;
import app.payment.deposit.CompleteDepositResult;
import app.resources4.StringResources;

import com.cytadex.app.R;
import com.cytadex.commons.request.ServerException;
import com.cytadex.core.network.LoopbackServer;
import com.cytadex.core.network.ThriftContentKt;
import com.cytadex.request.RequestContext;
import com.cytadex.request.UserRequestError;
import com.telmezo.cytadex.protocol.common.MVErrorMessage;
import com.telmezo.cytadex.protocol.payments.MVCompleteDepositRequest;
import com.telmezo.cytadex.protocol.payments.MVPaymentMethodId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A request answered by the test's own HTTP server on the loopback address, to which the
 * environment's host table points the app's secured server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/services/");

    private CompleteDepositRequest newRequest() {
        Context context = RuntimeEnvironment.getApplication();
        CompleteDepositRequest request = new CompleteDepositRequest(new RequestContext(context, null, null),
                StringResources.server_path_app_server_secured_url, R.string.api_path_payment_complete_deposit, true,
                CompleteDepositResult.class);
        request.thriftRequest = new MVCompleteDepositRequest("deposit-1", new MVPaymentMethodId("card-1"), "token-9");
        return request;
    }

    @Test
    public void postsItsStructToTheEnvironmentsServer() throws Exception {
        CompleteDepositResult result = newRequest().call();

        assertNotNull(result);
        assertEquals("POST", server.last().method);
        assertTrue(server.path(), server.path().startsWith("/services/"));
        // The binary protocol's content type, as the app's Ktor client and metro entity requests name it.
        assertEquals(ThriftContentKt.getBinaryContentType().toString(), server.last().headers.getFirst("Content-Type"));
        MVCompleteDepositRequest sent = server.sent(new MVCompleteDepositRequest());
        assertEquals(new MVCompleteDepositRequest("deposit-1", new MVPaymentMethodId("card-1"), "token-9"), sent);
    }

    @Test
    public void errorAnswerCarriesTheServersErrorCode() throws Exception {
        server.status(400).answer(new MVErrorMessage(1204, "Card declined", "Try another card"));

        UserRequestError error = assertThrows(UserRequestError.class, () -> newRequest().call());

        assertEquals(1204, error.getErrorCode());
        assertEquals("Card declined", error.getShortDescription());
        assertEquals("Try another card", error.getLongDescription());
    }

    @Test
    public void errorStatusWithUnreadableBodyIsServerException() {
        server.status(502).answer("<html>Bad gateway</html>".getBytes());

        ServerException error = assertThrows(ServerException.class, () -> newRequest().call());

        assertFalse(error instanceof UserRequestError);
        assertTrue(error.getMessage(), error.getMessage().contains("502"));
    }
}
