package app.imageupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.request.ApiRequest;
import app.resources4.StringResources;

import com.cytadex.app.R;
import com.cytadex.commons.request.ServerException;
import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.request.RequestContext;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.stopDetails.MVGetStopImageUploadUrlRequest;
import com.telmezo.cytadex.protocol.stopDetails.MVGetStopImageUploadUrlResponse;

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

/**
 * A request whose answer a ThriftRequest reads, answered by the test's own HTTP server on the
 * loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class StopImageUploadRequestTest {

    private HttpServer server;
    private volatile int status;
    private volatile byte[] answer;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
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

    private StopImageUploadRequest newRequest() {
        Context context = RuntimeEnvironment.getApplication();
        StopImageUploadRequest request = new StopImageUploadRequest(new RequestContext(context, null, null),
                StringResources.server_path_app_server_secured_url, R.string.api_path_stop_entity_image_upload_url, true,
                StopImageUploadResponse.class);
        request.thriftRequest = new MVGetStopImageUploadUrlRequest(new MVLatLon(1, 2), 7, 0L, 640, 480, "jpg");
        return request;
    }

    @Test
    public void parsedAnswerReachesTheCaller() throws Exception {
        status = 200;
        answer = new TSerializer(new TBinaryProtocol.Factory()).serialize(new MVGetStopImageUploadUrlResponse("https://upload.example/stop-7"));

        StopImageUploadResponse response = newRequest().execute();

        assertEquals("https://upload.example/stop-7", response.url);
        assertEquals("https://upload.example/stop-7", ((MVGetStopImageUploadUrlResponse) response.getResponse()).url);
    }

    @Test
    public void errorStatusIsServerException() {
        status = 503;
        answer = "unavailable".getBytes();

        ServerException error = assertThrows(ServerException.class, () -> newRequest().execute());

        assertTrue(error.getMessage(), error.getMessage().contains("503"));
    }
}
