/*
 * Each test builds the activity through open, which passes the embarkation as the
 * "stopEmbarkation" extra. It then reads the dialog_subtitle text and clicks dialog_button.
 * Started activities are read from the Robolectric shadow, so the dial intent is checked without
 * any real dialer.
 */
package com.cytadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cytadex.app.R;
import com.cytadex.util.time.StopEmbarkation;
import com.cytadex.util.time.StopEmbarkationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pickup and drop-off popup: a pickup phone number is shown and dialled; plain text offers no button. */
@RunWith(RobolectricTestRunner.class)
public class StopEmbarkationPopupActivityTest {

    private StopEmbarkationPopupActivity open(StopEmbarkation embarkation) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StopEmbarkationPopupActivity.class)
                .putExtra("stopEmbarkation", embarkation);
        // setup() drives the activity through create, start and resume, so the views are inflated
        // and bound before the tests read them.
        return Robolectric.buildActivity(StopEmbarkationPopupActivity.class, intent).setup().get();
    }

    @Test
    public void contactDriverShowsAndDialsThePickupNumber() {
        // Going by what the two tests expect, the arguments are the pickup type, the drop-off
        // type, the pickup phone and the drop-off text.
        StopEmbarkationPopupActivity activity = open(new StopEmbarkation(StopEmbarkationType.CONTACT_DRIVER, StopEmbarkationType.AVAILABLE, "0123456", null));

        String info = ((TextView) activity.findViewById(R.id.dialog_subtitle)).getText().toString();
        // The expected subtitle is the contact-driver line and the formatted phone line, joined by
        // a single space.
        assertEquals(activity.getString(R.string.pickup_drop_off_bottom_sheet_pickup_contact_driver) + " "
                + activity.getString(R.string.pickup_drop_off_phone_details, "0123456"), info);

        activity.findViewById(R.id.dialog_button).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0123456", dial.getDataString());
    }

    @Test
    public void plainDropOffTextHidesTheButton() {
        StopEmbarkationPopupActivity activity = open(new StopEmbarkation(StopEmbarkationType.AVAILABLE, StopEmbarkationType.CONTACT_AGENCY, null, "Ring the bell"));

        String info = ((TextView) activity.findViewById(R.id.dialog_subtitle)).getText().toString();
        assertTrue(info.endsWith("Ring the bell"));
        assertEquals(View.GONE, activity.findViewById(R.id.dialog_button).getVisibility());
        // The button is clicked even though it is hidden, and no activity may start.
        activity.findViewById(R.id.dialog_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
