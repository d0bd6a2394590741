/*
 * Opens the cancel screen from its link, presses the negative button, and checks that the screen
 * finishes. It then drains the default dispatcher's records and checks that some event's TYPE
 * attribute is the dismiss click.
 */
package com.cytadex.app.actions.notifications;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsReporter;
import app.analytics2.FlowRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The trip notification cancel screen opened from its link (line and stop as "li" and "si"): the
 * dismiss button records its click and closes. (The confirm button: TripNotificationCancelStandInTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class TripNotificationCancelActivityTest {

    @Test
    public void dismissRecordsTheDismissClickAndCloses() {
        // Draining first discards records left by earlier work, so the later take holds only this
        // test's events.
        AnalyticsReporter.defaultDispatcher.takeRecords();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("app://trip_notification_cancel?li=5&si=7"));
        intent.setClass(RuntimeEnvironment.getApplication(), TripNotificationCancelActivity.class);
        ActivityController<TripNotificationCancelActivity> controller = Robolectric.buildActivity(TripNotificationCancelActivity.class, intent).setup();

        controller.get().findViewById(R.id.negative_button).performClick();
        assertTrue(controller.get().isFinishing());
        // Takes the activity through pause and stop, as closing would, before the records are
        // read.
        controller.pause().stop();

        List<String> types = new ArrayList<>();
        // Each record holds a list of events; every event's TYPE goes into one flat list.
        for (FlowRecord record : AnalyticsReporter.defaultDispatcher.takeRecords()) {
            for (AnalyticsEvent event : record.events) {
                types.add(event.attributes.get(AnalyticsAttributeKey.TYPE));
            }
        }
        // The message lists every recorded type, which shows what was sent instead.
        assertTrue(types.toString(), types.contains("trip_notification_cancellation_dismiss_clicked"));
    }
}
