/*
 * Sends an unlock request through FenteTixActionRequest to a loopback server and checks both
 * sides: the body and path the server received, and how FenteTixActionResponseHandler turns the
 * answer into an action and a toast.
 */
package fentetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;

import app.ids.StringIds;

import com.cytadex.core.network.LoopbackServer;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.common.MVExternalAppData;
import com.telmezo.cytadex.protocol.common.MVLatLon;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixActionRequest;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixActionResponse;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixActionResult;
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixActionResultDeepLink;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A micro-mobility action (an unlock) posted to the test's own HTTP server, which answers with the
 * deep link to open next and a message.
 */
@RunWith(RobolectricTestRunner.class)
public class FenteTixActionRequestTest {

    /**
     * Requests for the secureApp server go here under /services/, as the path check in the first
     * test confirms.
     */
    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/services/");

    /** The request as the app builds it for an action on a vehicle. */
    private FenteTixActionRequest unlock() {
        Context context = RuntimeEnvironment.getApplication();
        // Built from string resource ids for the secured server and the purchase action path; the
        // handler class given here is what call() returns, filled from the answer.
        FenteTixActionRequest request = new FenteTixActionRequest(new RequestContext(context, null, null),
                StringIds.server_path_app_server_secured_url, StringIds.api_path_micro_mobility_purchase_action, true,
                FenteTixActionResponseHandler.class);
        MVFenteTixActionRequest body = new MVFenteTixActionRequest(17, "unlock");
        body.currentUserLocation = new MVLatLon(32_080_000, 34_780_000);
        // The body is set after construction; it is what the server decodes at sent().
        request.thriftRequest = body;
        return request;
    }

    @Test
    public void deepLinkAnswerBecomesTheActionToTake() throws Exception {
        MVExternalAppData link = new MVExternalAppData("com.example.scooters");
        link.androidDeepLink = "scooters://ride/17";
        MVFenteTixActionResponse response = new MVFenteTixActionResponse();
        // The result is a union with its DEEP_LINK field set.
        response.result = new MVFenteTixActionResult(MVFenteTixActionResult._Fields.DEEP_LINK, new MVFenteTixActionResultDeepLink(link));
        response.toast = "Vehicle unlocked";
        // Queued before the call so the request is answered with it.
        server.answer(response);

        FenteTixActionResponseHandler handler = unlock().call();

        // Decodes the body the server received into a fresh request object for the field checks.
        MVFenteTixActionRequest sent = server.sent(new MVFenteTixActionRequest());
        assertEquals(17, sent.serverId);
        assertEquals("unlock", sent.actionId);
        assertEquals(32_080_000, sent.currentUserLocation.latitude);
        assertEquals("/services/" + RuntimeEnvironment.getApplication().getString(StringIds.api_path_micro_mobility_purchase_action), server.path());
        // The handler builds its action from the deep link result, keeping the app id and turning
        // the link text into a Uri.
        assertNotNull(handler.action);
        assertEquals("com.example.scooters", handler.action.deepLink.getApplicationId());
        assertEquals("scooters://ride/17", handler.action.deepLink.getDeepLink().toString());
        assertEquals("Vehicle unlocked", handler.toast);
    }

    @Test
    public void answerWithoutResultTakesNoAction() throws Exception {
        // No result field is set, so only the toast comes back.
        MVFenteTixActionResponse response = new MVFenteTixActionResponse();
        response.toast = "Reserved";
        server.answer(response);

        FenteTixActionResponseHandler handler = unlock().call();

        assertNull(handler.action);
        assertEquals("Reserved", handler.toast);
    }
}
