/*
 * Builds SmsTicketsActivity with Robolectric, clicks its buttons, then reads the started intent
 * from the activity's shadow and the opt-out flag from the "sms_tickets" shared preferences. The
 * primary button sends without storing the opt-out. The secondary button stores it and still
 * sends. With intent checking on and no SMS app, a click must leave the screen open.
 */
package com.cytadex.app.home.dashboard.smstickets

import android.content.Context
import android.content.Intent
import com.arriva.glimble.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SMS tickets screen's buttons open the SMS app on the tickets number with the ticket text. */
@RunWith(RobolectricTestRunner::class)
class SmsTicketsActivityTest {

    @Test
    fun primaryButtonOpensTheTicketsSms() {
        val activity = Robolectric.buildActivity(SmsTicketsActivity::class.java).setup().get()

        activity.requireViewById<android.view.View>(R.id.primary_button).performClick()

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sent.action)
        // The recipient is the ataf_phone_number string behind the "smsto:" scheme, and the
        // message text travels in the "sms_body" extra.
        assertEquals("smsto:" + activity.getString(R.string.ataf_phone_number), sent.dataString)
        assertEquals(activity.getString(R.string.ataf), sent.getStringExtra("sms_body"))
        assertFalse(SmsTicketsActivity.DO_NOT_SHOW_AGAIN.read(activity.getSharedPreferences("sms_tickets", Context.MODE_PRIVATE)))
    }

    @Test
    fun secondaryButtonStoresTheOptOutAndOpensTheSms() {
        val activity = Robolectric.buildActivity(SmsTicketsActivity::class.java).setup().get()

        activity.requireViewById<android.view.View>(R.id.secondary_button).performClick()

        assertTrue(SmsTicketsActivity.DO_NOT_SHOW_AGAIN.read(activity.getSharedPreferences("sms_tickets", Context.MODE_PRIVATE)))
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun withoutAnSmsAppTheButtonLeavesTheScreenOpen() {
        val activity = Robolectric.buildActivity(SmsTicketsActivity::class.java).setup().get()
        // No installed app handles the SMS intent.
        shadowOf(activity.application).checkActivities(true)

        activity.requireViewById<android.view.View>(R.id.primary_button).performClick()

        // To pass, the click must also not throw out of performClick, so the missing handler is
        // dealt with inside the button's code.
        assertFalse(activity.isFinishing)
    }
}
