package payment.clearance.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.payment.clearance.ClearanceProviderType;
import com.cytadex.request.RequestContext;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.payments.MVClearanceProviderType;
import com.telmezo.cytadex.protocol.payments.MVTokenizeClientSessionRequest;
import com.telmezo.cytadex.protocol.payments.MVTokenizeClientSessionResponse;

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
 * The card form's client session, answered by the test's own HTTP server: its address is taken only
 * when it is HTTPS on the provider's own host.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientSessionRequestTest {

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

    private ClientSessionResponse send(String url) throws Exception {
        answer = new TSerializer(new TBinaryProtocol.Factory()).serialize(new MVTokenizeClientSessionResponse("s-1", "json", url));
        return new ClientSessionRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null), "wallet",
                ClearanceProviderType.SPREEDLY).execute();
    }

    @Test
    public void sessionOnTheProvidersHostIsTaken() throws Exception {
        ClientSessionResponse response = send("https://core.spreedly.com/v1/session");

        MVTokenizeClientSessionRequest sent = new MVTokenizeClientSessionRequest();
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(sent, received);
        assertEquals(MVClearanceProviderType.SPREEDLY, sent.clearanceProvider);
        assertEquals("wallet", sent.paymentContext);
        assertEquals("s-1", response.sessionId);
        assertEquals("https://core.spreedly.com/v1/session", response.url);
    }

    @Test
    public void otherHostOrPlainHttpIsRefused() {
        assertThrows(BadResponseException.class, () -> send("https://x.core.spreedly.com/v1/session"));
        assertThrows(BadResponseException.class, () -> send("http://core.spreedly.com/v1/session"));
    }
}
