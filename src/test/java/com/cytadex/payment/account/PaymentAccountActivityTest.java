package com.cytadex.payment.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The account screen reloads the payment account on resume and on an account broadcast, with the
 * wait dialog up until the load completes (the account service is a stand-in that holds none).
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentAccountActivityTest {

    @Test
    public void waitDialogGoesOnceTheAccountLoads() {
        PaymentAccountActivity activity = Robolectric.buildActivity(PaymentAccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportActionBar());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WAIT_DIALOG_FRAGMENT"));

        activity.accountReceiver.onReceive(activity, new Intent());
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("WAIT_DIALOG_FRAGMENT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WAIT_DIALOG_FRAGMENT"));
        assertFalse(activity.isFinishing());
    }
}
