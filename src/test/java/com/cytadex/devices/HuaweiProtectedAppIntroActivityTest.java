/*
 * Builds the protected-apps intro activity under Robolectric. It checks that the message view
 * shows the alert string resource, then clicks the button and confirms that the activity has
 * started finishing.
 */
package com.cytadex.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cytadex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The protected-apps intro shows its message and closes on its button. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiProtectedAppIntroActivityTest {

    @Test
    public void theIntroShowsItsMessageAndTheButtonClosesIt() {
        // setup() runs the activity through create, start and resume, so the layout is inflated
        // before any view is looked up by id.
        HuaweiProtectedAppIntroActivity activity = Robolectric.buildActivity(HuaweiProtectedAppIntroActivity.class).setup().get();

        assertEquals(activity.getString(R.string.huawei_alert_message), ((TextView) activity.findViewById(R.id.message)).getText().toString());

        activity.findViewById(R.id.button).performClick();

        assertTrue(activity.isFinishing());
    }
}
