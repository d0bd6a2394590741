package com.cytadex.app.actions.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.request.ApiRequest;

import com.cytadex.app.R;
import com.cytadex.data.core.environment.Environment;
import com.cytadex.data.core.environment.EnvironmentConfig;
import com.cytadex.data.core.environment.UserType;
import com.sun.net.httpserver.HttpServer;
import com.telmezo.cytadex.protocol.notifications.MVUnsubscribeFromLineStopUserNotificationsRequest;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;

/**
 * The trip notification cancel screen opened from its link (line and stop as "li" and "si"): the
 * confirm button unsubscribes at the test's own HTTP server and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TripNotificationCancelActivityTest {

    private HttpServer server;
    private volatile byte[] received;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            received = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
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

    @Test
    public void confirmUnsubscribesTheLineAtTheStopAndCloses() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("app://trip_notification_cancel?li=5&si=7"));
        intent.setClass(RuntimeEnvironment.getApplication(), TripNotificationCancelActivity.class);
        TripNotificationCancelActivity activity = Robolectric.buildActivity(TripNotificationCancelActivity.class, intent).setup().get();

        activity.findViewById(R.id.positive_button).performClick();
        for (long end = System.currentTimeMillis() + 10_000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
        MVUnsubscribeFromLineStopUserNotificationsRequest sent = new MVUnsubscribeFromLineStopUserNotificationsRequest();
        new TDeserializer(new TBinaryProtocol.Factory()).deserialize(sent, received);
        assertEquals(5, sent.lineId);
        assertEquals(7, sent.stopId);
    }
}
