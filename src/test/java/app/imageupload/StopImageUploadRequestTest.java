/*
 * Runs StopImageUploadRequest end to end against the LoopbackServer rule, set up for the
 * "secureApp" server at path "/". Each test builds a fresh request, assigns the Thrift body it
 * sends, queues the server's reply and executes synchronously on the test thread. A Thrift answer
 * is parsed into StopImageUploadResponse, whose url field and raw Thrift response both carry the
 * served url. An HTTP error status instead surfaces as a ServerException whose message contains
 * the status code.
 */
package app.imageupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.resources4.StringResources;

import com.cytadex.app.R;
import com.cytadex.commons.request.ServerException;
import com.cytadex.core.network.LoopbackServer;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.stopDetails.MVGetStopImageUploadUrlRequest;
import com.telmezo.cytadex.protocol.stopDetails.MVGetStopImageUploadUrlResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A request whose answer a ThriftRequest reads, answered by the test's own HTTP server on the
 * loopback address.
 */
@RunWith(RobolectricTestRunner.class)
public class StopImageUploadRequestTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/");

    /**
     * Builds a request from the application context, the secured server path and stop image upload
     * API path, a true flag, and the response class to parse into.
     */
    private StopImageUploadRequest newRequest() {
        Context context = RuntimeEnvironment.getApplication();
        StopImageUploadRequest request = new StopImageUploadRequest(new RequestContext(context, null, null),
                StringResources.server_path_app_server_secured_url, R.string.api_path_stop_entity_image_upload_url, true,
                StopImageUploadResponse.class);
        // The Thrift body goes straight into the request's thriftRequest field before execute()
        // sends it.
        request.thriftRequest = new MVGetStopImageUploadUrlRequest(new MVLatLon(1, 2), 7, 0L, 640, 480, "jpg");
        return request;
    }

    @Test
    public void parsedAnswerReachesTheCaller() throws Exception {
        server.answer(new MVGetStopImageUploadUrlResponse("https://upload.example/stop-7"));

        StopImageUploadResponse response = newRequest().execute();

        assertEquals("https://upload.example/stop-7", response.url);
        assertEquals("https://upload.example/stop-7", ((MVGetStopImageUploadUrlResponse) response.getResponse()).url);
    }

    @Test
    public void errorStatusIsServerException() {
        // Status 503 with a plain-text body that is not Thrift.
        server.status(503).answer("unavailable".getBytes());

        ServerException error = assertThrows(ServerException.class, () -> newRequest().execute());

        // The message is also the assertion message, so a failure shows what the exception said.
        assertTrue(error.getMessage(), error.getMessage().contains("503"));
    }
}
