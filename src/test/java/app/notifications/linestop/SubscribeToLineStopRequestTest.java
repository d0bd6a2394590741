package app.notifications.linestop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.request.ApiRequest;

import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.cytadex.network.model.ServerId;
import com.cytadex.request.RequestContext;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.notifications.MVSubscribeToLineStopUserNotifications;
import com.telmezo.cytadex.protocol.notifications.MVSubscribeToLineStopUserNotificationsReplaceConsent;
import com.telmezo.cytadex.protocol.notifications.MVSubscribeToLineStopUserNotificationsRequest;
import com.telmezo.cytadex.protocol.notifications.MVSubscribeToLineStopUserNotificationsResponse;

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

/** Subscribing to a line's arrivals at a stop, answered by the test's own HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeToLineStopRequestTest {

    private HttpServer server;
    private volatile byte[] answer;
    private volatile MVSubscribeToLineStopUserNotificationsRequest sent;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            MVSubscribeToLineStopUserNotificationsRequest request = new MVSubscribeToLineStopUserNotificationsRequest();
            try {
                new TDeserializer(new TBinaryProtocol.Factory()).deserialize(request, exchange.getRequestBody().readAllBytes());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            sent = request;
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        ApiRequest.environmentConfig = new EnvironmentConfig(Environment.PROD, UserType.REGULAR,
                Collections.singletonMap("secureApp", "http://127.0.0.1:" + server.getAddress().getPort() + "/"), false);
    }

    @After
    public void stopServer() {
        ApiRequest.environmentConfig = null;
        server.stop(0);
    }

    private Object subscribe(Long fromTime) throws Exception {
        TripNotificationPayload payload = new TripNotificationPayload(new ServerId(7), new ServerId(3), fromTime, false);
        RequestContext context = new RequestContext(RuntimeEnvironment.getApplication(), null, null);
        return new SubscribeToLineStopRequest(context, payload).execute().getResult();
    }

    @Test
    public void successKeepsThePayloadsStopAndLineWithTheServersTimes() throws Exception {
        MVSubscribeToLineStopUserNotifications success = new MVSubscribeToLineStopUserNotifications(2_000L, 1_000L);
        answer = new TSerializer(new TBinaryProtocol.Factory()).serialize(
                new MVSubscribeToLineStopUserNotificationsResponse(MVSubscribeToLineStopUserNotificationsResponse._Fields.SUCCESS, success));

        SuccessResult result = (SuccessResult) subscribe(5_000L);

        assertEquals(new ServerId(7), result.getTripNotification().getStopId());
        assertEquals(new ServerId(3), result.getTripNotification().getLineId());
        assertEquals(1_000L, result.getTripNotification().getActivationTime());
        assertNull(result.getToastMessage());
        assertEquals(3, sent.lineId);
        assertTrue(sent.isSetFromTime());
        assertEquals(5_000L, sent.fromTime);
    }

    @Test
    public void replaceConsentNamesTheRegisteredStopAndLine() throws Exception {
        MVSubscribeToLineStopUserNotificationsReplaceConsent consent = new MVSubscribeToLineStopUserNotificationsReplaceConsent(4, 9);
        answer = new TSerializer(new TBinaryProtocol.Factory()).serialize(
                new MVSubscribeToLineStopUserNotificationsResponse(MVSubscribeToLineStopUserNotificationsResponse._Fields.REPLACE_CONSENT, consent));

        ReplaceConsentResult result = (ReplaceConsentResult) subscribe(0L);

        assertEquals(new ServerId(4), result.getRegisteredLineId());
        assertEquals(new ServerId(9), result.getRegisteredStopId());
        assertFalse(sent.isSetFromTime());
    }
}
