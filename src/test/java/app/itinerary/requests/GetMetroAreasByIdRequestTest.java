package app.itinerary.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.request.ApiRequest;

import com.cytadex.app.StringResourceIds;
import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.users.MVGetMetroAreasByIdResponse;
import com.telmezo.cytadex.protocol.users.MVMetroArea;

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
import java.util.Arrays;
import java.util.Collections;

/** The names of metros by their ids, as the app server (the test's own server) answers them. */
@RunWith(RobolectricTestRunner.class)
public class GetMetroAreasByIdRequestTest {

    private HttpServer server;
    private volatile MVGetMetroAreasByIdResponse answer;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] bytes;
            try {
                bytes = new TSerializer(new TBinaryProtocol.Factory()).serialize(answer);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/services/";
        ApiRequest.environmentConfig = new EnvironmentConfig(Environment.PROD, UserType.REGULAR,
                Collections.singletonMap("app", host), false);
    }

    @After
    public void stopServer() {
        ApiRequest.environmentConfig = null;
        server.stop(0);
    }

    private MetroAreasByIdResponseParser fetch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return new GetMetroAreasByIdRequest(new RequestContext(context, null, null),
                StringResourceIds.api_path_get_metro_areas_by_ids, false, MetroAreasByIdResponseParser.class).execute();
    }

    @Test
    public void theAnswerIsKeyedByMetroId() throws Exception {
        answer = new MVGetMetroAreasByIdResponse();
        answer.metroAreas = Arrays.asList(new MVMetroArea(1, "Tel Aviv"), new MVMetroArea(7, "Haifa"));

        MetroAreasByIdResponseParser result = fetch();

        assertEquals("Tel Aviv", result.metroAreas.get(new ServerId(1)).name);
        assertEquals("Haifa", result.metroAreas.get(new ServerId(7)).name);
        assertNull(result.metroAreas.get(new ServerId(2)));
    }

    @Test
    public void noMetrosGiveAnEmptyMap() throws Exception {
        answer = new MVGetMetroAreasByIdResponse();

        assertTrue(fetch().metroAreas.isEmpty());
    }
}
