package app.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.request.ApiRequest;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.metroinfo.MVFindMetroByLocationRequest;
import com.telmezo.cytadex.protocol.metroinfo.MVFindMetroByLocationResponse;
import com.telmezo.cytadex.protocol.users.MVCountriesResponse;
import com.telmezo.cytadex.protocol.users.MVMetroArea;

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

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;

/** The metro of a location, as the secured app server (the test's own server) answers it. */
@RunWith(RobolectricTestRunner.class)
public class FindMetroRequestTest {

    private HttpServer server;
    private volatile TBase answer;
    private volatile byte[] received;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received = exchange.getRequestBody().readAllBytes();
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
                Collections.singletonMap("secureApp", host), false);
    }

    @After
    public void stopServer() {
        ApiRequest.environmentConfig = null;
        server.stop(0);
    }

    private FindMetroResponseHandler find() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return new FindMetroRequest(new RequestContext(context, null, null), new LatLonE6(32_080_000, 34_780_000)).execute();
    }

    @Test
    public void aServedLocationGivesItsMetro() throws Exception {
        answer = new MVFindMetroByLocationResponse(MVFindMetroByLocationResponse._Fields.SUPPORTED_LOCATION, new MVMetroArea(1, "Tel Aviv"));

        FindMetroResponseHandler result = find();

        assertEquals(new ServerId(1), result.metroArea.id);
        assertEquals("Tel Aviv", result.metroArea.name);
        MVFindMetroByLocationRequest sent = new MVFindMetroByLocationRequest();
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(sent, received);
        assertEquals(new MVLatLon(32_080_000, 34_780_000), sent.userLocation);
    }

    @Test
    public void aLocationNoMetroServesGivesNoMetro() throws Exception {
        answer = new MVFindMetroByLocationResponse(MVFindMetroByLocationResponse._Fields.NOT_SUPPORT_LOCATION, new MVCountriesResponse());

        assertNull(find().metroArea);
    }
}
