/*
 * Runs SubscribeToLineStopRequest against a LoopbackServer rule that stands in for the "secureApp"
 * server, answers with a canned response and records the request it received. Each test sets the
 * server's answer first, calls the subscribe helper, and then checks both the parsed result and
 * what was sent.
 */
package app.notifications.linestop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cytadex.core.network.LoopbackServer;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.telmezo.cytadex.protocol.notifications.MVSubscribeToLineStopUserNotifications;
import com.telmezo.cytadex.protocol.notifications.MVSubscribeToLineStopUserNotificationsReplaceConsent;
import com.telmezo.cytadex.protocol.notifications.MVSubscribeToLineStopUserNotificationsRequest;
import com.telmezo.cytadex.protocol.notifications.MVSubscribeToLineStopUserNotificationsResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Subscribing to a line's arrivals at a stop, answered by the test's own HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeToLineStopRequestTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/");

    private Object subscribe(Long fromTime) throws Exception {
        TripNotificationPayload payload = new TripNotificationPayload(new ServerId(7), new ServerId(3), fromTime, false);
        RequestContext context = new RequestContext(RuntimeEnvironment.getApplication(), null, null);
        return new SubscribeToLineStopRequest(context, payload).execute().getResult();
    }

    @Test
    public void successKeepsThePayloadsStopAndLineWithTheServersTimes() throws Exception {
        // The two constructor values differ, so the check on 1,000 below shows which of them
        // becomes the activation time.
        MVSubscribeToLineStopUserNotifications success = new MVSubscribeToLineStopUserNotifications(2_000L, 1_000L);
        server.answer(new MVSubscribeToLineStopUserNotificationsResponse(MVSubscribeToLineStopUserNotificationsResponse._Fields.SUCCESS, success));

        SuccessResult result = (SuccessResult) subscribe(5_000L);

        assertEquals(new ServerId(7), result.getTripNotification().getStopId());
        assertEquals(new ServerId(3), result.getTripNotification().getLineId());
        assertEquals(1_000L, result.getTripNotification().getActivationTime());
        assertNull(result.getToastMessage());
        // The recorded request is parsed back into an empty request object; its line id 3 and from
        // time 5,000 come from the payload.
        MVSubscribeToLineStopUserNotificationsRequest sent = server.sent(new MVSubscribeToLineStopUserNotificationsRequest());
        assertEquals(3, sent.lineId);
        assertTrue(sent.isSetFromTime());
        assertEquals(5_000L, sent.fromTime);
    }

    @Test
    public void replaceConsentNamesTheRegisteredStopAndLine() throws Exception {
        MVSubscribeToLineStopUserNotificationsReplaceConsent consent = new MVSubscribeToLineStopUserNotificationsReplaceConsent(4, 9);
        server.answer(new MVSubscribeToLineStopUserNotificationsResponse(MVSubscribeToLineStopUserNotificationsResponse._Fields.REPLACE_CONSENT, consent));

        ReplaceConsentResult result = (ReplaceConsentResult) subscribe(0L);

        assertEquals(new ServerId(4), result.getRegisteredLineId());
        assertEquals(new ServerId(9), result.getRegisteredStopId());
        // Unlike the 5,000 of the other test, a start time of zero is not sent at all, so zero is
        // treated as no start time.
        assertFalse(server.sent(new MVSubscribeToLineStopUserNotificationsRequest()).isSetFromTime());
    }
}
