/*
 * Runs two alert requests against the loopback server rule. One decodes an alert from a server
 * answer; the other is expected to finish without reaching the server at all.
 */
package q70;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.resources4.StringResources;

import com.cytadex.core.network.LoopbackServer;
import com.cytadex.dordenex.ServiceStatusCategory;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.dordeNex.MVGetServiceAlertByIdResponse;
import com.telmezo.cytadex.protocol.dordeNex.MVServiceAlertDetails;
import com.telmezo.cytadex.protocol.dordeNex.MVServiceStatus;
import com.telmezo.cytadex.protocol.dordeNex.MVServiceStatusCategory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** The service alert requests, answered by the test's own HTTP server or locally. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAlertRequestsTest {

    /**
     * No answer is set here; only the test that needs the server sets one.
     */
    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("cdn", "/");

    private RequestContext context() {
        return new RequestContext(RuntimeEnvironment.getApplication(), null, null);
    }

    @Test
    public void alertByIdIsReadFromTheServersAnswer() throws Exception {
        // Of the fields set, only the alert id and the status category are checked.
        MVServiceAlertDetails details = new MVServiceAlertDetails();
        details.metroId = "5";
        details.alertId = "a7";
        details.title = "Works";
        details.previewText = "Buses replace trains";
        // The protocol's CRITICAL category should map to the app's CRITICAL category.
        details.status = new MVServiceStatus(MVServiceStatusCategory.CRITICAL);
        server.answer(new MVGetServiceAlertByIdResponse().setServiceAlert(details));

        ServiceAlertByIdParser parser = new ServiceAlertByIdRequest(context(), StringResources.server_path_cdn_server_url,
                StringResources.api_path_service_alert_by_id, false, ServiceAlertByIdParser.class).execute();

        // The protocol's alertId is read into the app alert's id.
        assertEquals("a7", parser.serviceAlert.id);
        assertEquals(ServiceStatusCategory.CRITICAL, parser.serviceAlert.serviceStatus.category);
    }

    @Test
    public void lineAlertsAreAnsweredLocallyWhileTheAlertsVersionIsZero() throws Exception {
        ArrayList<ServerId> lines = new ArrayList<>(Collections.singletonList(new ServerId(12)));

        // No answer is set and the request count stays 0, so the empty digests come from the
        // request itself.
        DordeNexByLinesParser parser = new DordeNexByLinesRequest(context(), lines).execute();

        assertTrue(parser.lineAlertDigests.isEmpty());
        assertEquals(0, server.requestCount());
    }
}
