/*
 * Opens the payment registration screen for a purchase in the wallet context while a local HTTP
 * server answers with a missing-steps response, then checks how the screen ends. With an empty
 * response, meaning no steps are missing, the activity finishes itself with RESULT_OK.
 */
package com.cytadex.payment.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cytadex.core.network.LoopbackServer;
import com.telmezo.cytadex.protocol.payments.MVMissingPaymentRegistrationStepsResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The registration screen asks the test's own HTTP server which steps are missing for its payment
 * context.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentRegistrationActivityTest {

    @Rule
    public final LoopbackServer server = new LoopbackServer().pointing("secureApp", "/");

    private PaymentRegistrationActivity open(MVMissingPaymentRegistrationStepsResponse response) throws Exception {
        server.answer(response);
        Intent intent = PaymentRegistrationActivity.createStartIntent(RuntimeEnvironment.getApplication(), PaymentRegistrationType.PURCHASE, "wallet");
        PaymentRegistrationActivity activity = Robolectric.buildActivity(PaymentRegistrationActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to ten seconds until the screen either finishes or stores the instructions
        // built from the answer. Each pass sleeps and then idles the main looper, so callbacks
        // queued by the response get to run.
        while (!activity.isFinishing() && activity.instructions == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void nothingMissingCompletesTheRegistration() throws Exception {
        PaymentRegistrationActivity activity = open(new MVMissingPaymentRegistrationStepsResponse());

        assertTrue(activity.isFinishing());
        // shadowOf exposes the result code the activity set before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
