package com.cytadex.app.actions.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.app.R;
import com.cytadex.core.network.LoopbackServer;
import com.telmezo.cytadex.protocol.notifications.MVUnsubscribeFromLineStopUserNotificationsRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsReporter;
import app.analytics2.FlowRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The trip notification cancel screen opened from its link (line and stop as "li" and "si"): the
 * confirm button unsubscribes at the test's own HTTP server, tells the user it is cancelled and the
 * screen closes; the dismiss button records its click and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TripNotificationCancelActivityTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/");

    @Test
    public void confirmUnsubscribesTheLineAtTheStopToastsAndCloses() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("app://trip_notification_cancel?li=5&si=7"));
        intent.setClass(RuntimeEnvironment.getApplication(), TripNotificationCancelActivity.class);
        TripNotificationCancelActivity activity = Robolectric.buildActivity(TripNotificationCancelActivity.class, intent).setup().get();

        activity.findViewById(R.id.positive_button).performClick();
        for (long end = System.currentTimeMillis() + 10_000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(activity.isFinishing());
        MVUnsubscribeFromLineStopUserNotificationsRequest sent = server.sent(new MVUnsubscribeFromLineStopUserNotificationsRequest());
        assertEquals(5, sent.lineId);
        assertEquals(7, sent.stopId);
        assertEquals(activity.getString(R.string.live_arrival_update_cancel_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dismissRecordsTheDismissClickAndCloses() {
        AnalyticsReporter.defaultDispatcher.takeRecords();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("app://trip_notification_cancel?li=5&si=7"));
        intent.setClass(RuntimeEnvironment.getApplication(), TripNotificationCancelActivity.class);
        ActivityController<TripNotificationCancelActivity> controller = Robolectric.buildActivity(TripNotificationCancelActivity.class, intent).setup();

        controller.get().findViewById(R.id.negative_button).performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop();

        List<String> types = new ArrayList<>();
        for (FlowRecord record : AnalyticsReporter.defaultDispatcher.takeRecords()) {
            for (AnalyticsEvent event : record.events) {
                types.add(event.attributes.get(AnalyticsAttributeKey.TYPE));
            }
        }
        assertTrue(types.toString(), types.contains("trip_notification_cancellation_dismiss_clicked"));
    }
}
