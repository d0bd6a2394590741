package q70;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.request.ApiRequest;
import app.resources4.StringResources;

import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.request.RequestContext;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.dordeNex.MVGetMetroNonGoodDordeNexCountResponse;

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
import java.util.concurrent.atomic.AtomicInteger;

/** The count of the metro's disrupted-service alerts, from the test's own HTTP server unless seen today. */
@RunWith(RobolectricTestRunner.class)
public class NonGoodDordeNexCountRequestTest {

    private HttpServer server;
    private final AtomicInteger calls = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        byte[] answer = new TSerializer(new TBinaryProtocol.Factory()).serialize(new MVGetMetroNonGoodDordeNexCountResponse(4));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            calls.incrementAndGet();
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        ApiRequest.environmentConfig = new EnvironmentConfig(Environment.PROD, UserType.REGULAR,
                Collections.singletonMap("cdn", "http://127.0.0.1:" + server.getAddress().getPort() + "/"), false);
    }

    @After
    public void stopServer() {
        ApiRequest.environmentConfig = null;
        server.stop(0);
    }

    private int count() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return new NonGoodDordeNexCountRequest(new RequestContext(app, null, null), StringResources.server_path_cdn_server_url,
                StringResources.api_path_service_alert_digests_count, false, NonGoodDordeNexCountParser.class).execute().count;
    }

    @Test
    public void countComesFromTheServer() throws Exception {
        assertEquals(4, count());
        assertEquals(1, calls.get());
    }

    @Test
    public void counterSeenTodayIsAnsweredLocallyWithZero() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("service_alert_digests_counter", Context.MODE_PRIVATE)
                .edit().putLong("seen_time", System.currentTimeMillis()).commit();

        assertEquals(0, count());
        assertEquals(0, calls.get());
    }
}
