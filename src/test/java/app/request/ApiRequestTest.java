package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.payment.deposit.CompleteDepositRequest;
import app.payment.deposit.CompleteDepositResult;
import app.resources4.StringResources;

import com.cytadex.app.R;
import com.cytadex.commons.request.ServerException;
import com.cytadex.core.network.ThriftContentKt;
import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.request.RequestContext;
import com.cytadex.request.UserRequestError;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.common.MVErrorMessage;
import com.telmezo.cytadex.protocol.payments.MVCompleteDepositRequest;
import com.telmezo.cytadex.protocol.payments.MVPaymentMethodId;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;

/**
 * A request answered by the test's own HTTP server on the loopback address, to which the
 * environment's host table points the app's secured server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

    private HttpServer server;
    private volatile int status;
    private volatile byte[] answer;
    private volatile String method;
    private volatile String path;
    private volatile String contentType;
    private volatile byte[] received;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            received = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/services/";
        ApiRequest.environmentConfig = new EnvironmentConfig(Environment.PROD, UserType.REGULAR,
                Collections.singletonMap("secureApp", host), false);
    }

    @After
    public void stopServer() {
        ApiRequest.environmentConfig = null;
        server.stop(0);
    }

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
        status = 200;
        answer = new byte[0];

        CompleteDepositResult result = newRequest().call();

        assertNotNull(result);
        assertEquals("POST", method);
        assertTrue(path, path.startsWith("/services/"));
        // The binary protocol's content type, as the app's Ktor client and metro entity requests name it.
        assertEquals(ThriftContentKt.getBinaryContentType().toString(), contentType);
        MVCompleteDepositRequest sent = new MVCompleteDepositRequest();
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(sent, received);
        assertEquals(new MVCompleteDepositRequest("deposit-1", new MVPaymentMethodId("card-1"), "token-9"), sent);
    }

    @Test
    public void errorAnswerCarriesTheServersErrorCode() throws Exception {
        status = 400;
        answer = new TSerializer(new TBinaryProtocol.Factory()).serialize(new MVErrorMessage(1204, "Card declined", "Try another card"));

        UserRequestError error = assertThrows(UserRequestError.class, () -> newRequest().call());

        assertEquals(1204, error.getErrorCode());
        assertEquals("Card declined", error.getShortDescription());
        assertEquals("Try another card", error.getLongDescription());
    }

    @Test
    public void errorStatusWithUnreadableBodyIsServerException() {
        status = 502;
        answer = "<html>Bad gateway</html>".getBytes();

        ServerException error = assertThrows(ServerException.class, () -> newRequest().call());

        assertFalse(error instanceof UserRequestError);
        assertTrue(error.getMessage(), error.getMessage().contains("502"));
    }
}
