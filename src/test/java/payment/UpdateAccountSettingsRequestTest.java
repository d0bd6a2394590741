package payment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.cytadex.commons.request.ServerException;
import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.request.RequestContext;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.common.MVEmptyResponse;
import com.telmezo.cytadex.protocol.payments.MVUpdatePaymentAccountSettingsRequest;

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
 * Saving the payment account settings, answered by the test's own HTTP server on the loopback
 * address.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAccountSettingsRequestTest {

    private HttpServer server;
    private volatile int status;
    private volatile byte[] answer;
    private volatile byte[] received;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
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

    private UpdateAccountSettingsRequest newRequest() {
        return new UpdateAccountSettingsRequest(new RequestContext(RuntimeEnvironment.getApplication(), null, null), false);
    }

    @Test
    public void withdrawnConsentIsSentAndTheEmptyAnswerSucceeds() throws Exception {
        status = 200;
        answer = new TSerializer(new TBinaryProtocol.Factory()).serialize(new MVEmptyResponse());

        UpdateAccountSettingsResponse response = newRequest().execute();

        assertNotNull(response.getResponse());
        MVUpdatePaymentAccountSettingsRequest sent = new MVUpdatePaymentAccountSettingsRequest();
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(sent, received);
        assertTrue(sent.isSetMarketingConsent());
        assertFalse(sent.marketingConsent);
    }

    @Test
    public void errorStatusIsServerException() {
        status = 503;
        answer = "unavailable".getBytes();

        ServerException error = assertThrows(ServerException.class, () -> newRequest().execute());

        assertTrue(error.getMessage(), error.getMessage().contains("503"));
    }
}
