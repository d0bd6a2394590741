package q70;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.request.ApiRequest;
import app.resources4.StringResources;

import com.cytadex.dordenex.ServiceStatusCategory;
import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.dordeNex.MVGetServiceAlertByIdResponse;
import com.telmezo.cytadex.protocol.dordeNex.MVServiceAlertDetails;
import com.telmezo.cytadex.protocol.dordeNex.MVServiceStatus;
import com.telmezo.cytadex.protocol.dordeNex.MVServiceStatusCategory;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

/** The service alert requests, answered by the test's own HTTP server or locally. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAlertRequestsTest {

    private HttpServer server;
    private final AtomicInteger calls = new AtomicInteger();
    private volatile byte[] answer = new byte[0];

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            calls.incrementAndGet();
            exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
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

    private RequestContext context() {
        return new RequestContext(RuntimeEnvironment.getApplication(), null, null);
    }

    @Test
    public void alertByIdIsReadFromTheServersAnswer() throws Exception {
        MVServiceAlertDetails details = new MVServiceAlertDetails();
        details.metroId = "5";
        details.alertId = "a7";
        details.title = "Works";
        details.previewText = "Buses replace trains";
        details.status = new MVServiceStatus(MVServiceStatusCategory.CRITICAL);
        answer = new TSerializer(new TBinaryProtocol.Factory()).serialize(new MVGetServiceAlertByIdResponse().setServiceAlert(details));

        ServiceAlertByIdParser parser = new ServiceAlertByIdRequest(context(), StringResources.server_path_cdn_server_url,
                StringResources.api_path_service_alert_by_id, false, ServiceAlertByIdParser.class).execute();

        assertEquals("a7", parser.serviceAlert.id);
        assertEquals(ServiceStatusCategory.CRITICAL, parser.serviceAlert.serviceStatus.category);
    }

    @Test
    public void lineAlertsAreAnsweredLocallyWhileTheAlertsVersionIsZero() throws Exception {
        ArrayList<ServerId> lines = new ArrayList<>(Collections.singletonList(new ServerId(12)));

        DordeNexByLinesParser parser = new DordeNexByLinesRequest(context(), lines).execute();

        assertTrue(parser.lineAlertDigests.isEmpty());
        assertEquals(0, calls.get());
    }
}
