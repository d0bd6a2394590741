package com.cytadex.payment.account.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.converter.PaymentAccountManager;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings screen is built from the user's payment account: without one (its load fails: no
 * server answers here) the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentAccountSettingsActivityTest {

    @Test
    public void closesWithoutAPaymentAccount() throws InterruptedException {
        // An account an earlier test loaded in this JVM is dropped by a load no server answers.
        Task<?> refused = PaymentAccountManager.getInstance().getPaymentAccount(true);
        while (!refused.isComplete()) {
            Thread.sleep(10);
        }
        PaymentAccountSettingsActivity activity = Robolectric.buildActivity(PaymentAccountSettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
