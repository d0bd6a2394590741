/*
 * Runs the alert-count request against a loopback server rule that answers every test with a count
 * of 4. It counts the requests the server receives, to tell a server answer from a local one.
 */
package q70;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.resources4.StringResources;

import com.cytadex.core.network.LoopbackServer;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.dordeNex.MVGetMetroNonGoodDordeNexCountResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The count of the metro's disrupted-service alerts, from the test's own HTTP server unless seen today. */
@RunWith(RobolectricTestRunner.class)
public class NonGoodDordeNexCountRequestTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("cdn", "/")
            .answer(new MVGetMetroNonGoodDordeNexCountResponse(4));

    /**
     * Builds the request with the CDN server path and the count API path, and returns the parser's
     * count.
     */
    private int count() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return new NonGoodDordeNexCountRequest(new RequestContext(app, null, null), StringResources.server_path_cdn_server_url,
                StringResources.api_path_service_alert_digests_count, false, NonGoodDordeNexCountParser.class).execute().count;
    }

    @Test
    public void countComesFromTheServer() throws Exception {
        assertEquals(4, count());
        assertEquals(1, server.requestCount());
    }

    @Test
    public void counterSeenTodayIsAnsweredLocallyWithZero() throws Exception {
        // Marks the counter as seen now in its shared preferences; commit writes synchronously, so
        // the mark is in place before the request runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("service_alert_digests_counter", Context.MODE_PRIVATE)
                .edit().putLong("seen_time", System.currentTimeMillis()).commit();

        assertEquals(0, count());
        // No request reached the server, so the 0 was produced locally rather than taken from the
        // server's 4.
        assertEquals(0, server.requestCount());
    }
}
