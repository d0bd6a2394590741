package com.cytadex.devices;

import static org.junit.Assert.assertTrue;

import com.cytadex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The protected-apps intro closes on its button. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiProtectedAppIntroActivityTest {

    @Test
    public void theButtonClosesTheIntro() {
        HuaweiProtectedAppIntroActivity activity = Robolectric.buildActivity(HuaweiProtectedAppIntroActivity.class).setup().get();

        activity.findViewById(R.id.button).performClick();

        assertTrue(activity.isFinishing());
    }
}
