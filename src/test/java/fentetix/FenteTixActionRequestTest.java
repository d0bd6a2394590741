package fentetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.ids.StringIds;
import app.request.ApiRequest;

import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.request.RequestContext;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.common.MVExternalAppData;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixActionRequest;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixActionResponse;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixActionResult;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixActionResultDeepLink;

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

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;

/**
 * A micro-mobility action (an unlock) posted to the test's own HTTP server, which answers with the
 * deep link to open next and a message.
 */
@RunWith(RobolectricTestRunner.class)
public class FenteTixActionRequestTest {

    private HttpServer server;
    private volatile byte[] answer;
    private volatile String path;
    private volatile byte[] received;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            received = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        ApiRequest.environmentConfig = new EnvironmentConfig(Environment.PROD, UserType.REGULAR,
                Collections.singletonMap("secureApp", "http://127.0.0.1:" + server.getAddress().getPort() + "/services/"), false);
    }

    @After
    public void stopServer() {
        ApiRequest.environmentConfig = null;
        server.stop(0);
    }

    /** The request as the app builds it for an action on a vehicle. */
    private FenteTixActionRequest unlock() {
        Context context = RuntimeEnvironment.getApplication();
        FenteTixActionRequest request = new FenteTixActionRequest(new RequestContext(context, null, null),
                StringIds.server_path_app_server_secured_url, StringIds.api_path_micro_mobility_purchase_action, true,
                FenteTixActionResponseHandler.class);
        MVFenteTixActionRequest body = new MVFenteTixActionRequest(17, "unlock");
        body.currentUserLocation = new MVLatLon(32_080_000, 34_780_000);
        request.thriftRequest = body;
        return request;
    }

    private static byte[] bytes(TBase<?, ?> struct) throws Exception {
        return new TSerializer(new TBinaryProtocol.Factory()).serialize(struct);
    }

    @Test
    public void deepLinkAnswerBecomesTheActionToTake() throws Exception {
        MVExternalAppData link = new MVExternalAppData("com.example.scooters");
        link.androidDeepLink = "scooters://ride/17";
        MVFenteTixActionResponse response = new MVFenteTixActionResponse();
        response.result = new MVFenteTixActionResult(MVFenteTixActionResult._Fields.DEEP_LINK, new MVFenteTixActionResultDeepLink(link));
        response.toast = "Vehicle unlocked";
        answer = bytes(response);

        FenteTixActionResponseHandler handler = unlock().call();

        MVFenteTixActionRequest sent = new MVFenteTixActionRequest();
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(sent, received);
        assertEquals(17, sent.serverId);
        assertEquals("unlock", sent.actionId);
        assertEquals(32_080_000, sent.currentUserLocation.latitude);
        assertEquals("/services/" + RuntimeEnvironment.getApplication().getString(StringIds.api_path_micro_mobility_purchase_action), path);
        assertNotNull(handler.action);
        assertEquals("com.example.scooters", handler.action.deepLink.getApplicationId());
        assertEquals("scooters://ride/17", handler.action.deepLink.getDeepLink().toString());
        assertEquals("Vehicle unlocked", handler.toast);
    }

    @Test
    public void answerWithoutResultTakesNoAction() throws Exception {
        MVFenteTixActionResponse response = new MVFenteTixActionResponse();
        response.toast = "Reserved";
        answer = bytes(response);

        FenteTixActionResponseHandler handler = unlock().call();

        assertNull(handler.action);
        assertEquals("Reserved", handler.toast);
    }
}
