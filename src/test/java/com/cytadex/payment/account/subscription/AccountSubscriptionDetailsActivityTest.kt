/*
 * Opens AccountSubscriptionDetailsActivity with a PaymentAccountSubscription in its "subscription"
 * extra and reads the texts it shows. Without a start time, the valid-from row is expected to be
 * GONE. With a start time, the row should read DateUtils' numeric date and its time, joined by one
 * space.
 */
package com.cytadex.payment.account.subscription

import android.content.Intent
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import com.cytadex.payment.account.subscription.model.PaymentAccountSubscription
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import payment.R

/**
 * The subscription details screen shows the subscription it is given; the "valid from" row shows
 * its start date and time, and is hidden without a start time.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSubscriptionDetailsActivityTest {

    @Test
    fun showsTheGivenSubscriptionWithoutValidFromRow() {
        // The description holds <b> tags and the expected text has none, so the screen shows it as
        // rendered HTML rather than raw markup.
        val subscription = PaymentAccountSubscription("7", "Monthly pass", "All lines", null, null, null, "<b>Renews</b> monthly", null, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountSubscriptionDetailsActivity::class.java)
            .putExtra("subscription", subscription)
        val activity = Robolectric.buildActivity(AccountSubscriptionDetailsActivity::class.java, intent).setup().get()

        assertEquals("Monthly pass", activity.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("All lines", activity.findViewById<TextView>(R.id.subtitle)!!.text.toString())
        assertEquals("Renews monthly", activity.findViewById<TextView>(R.id.description)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.valid_from_date_value)!!.visibility)
    }

    @Test
    fun theValidFromRowShowsTheStartDateAndTime() {
        // The expected text is built with the same DateUtils calls and the activity's locale and
        // zone, so any millisecond instant works here.
        val start = 1_700_000_000_000L
        val subscription = PaymentAccountSubscription("8", "Monthly pass", null, null, null, null, null, start, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), AccountSubscriptionDetailsActivity::class.java)
            .putExtra("subscription", subscription)
        val activity = Robolectric.buildActivity(AccountSubscriptionDetailsActivity::class.java, intent).setup().get()

        // FORMAT_NO_NOON and FORMAT_NO_MIDNIGHT keep the time in digits rather than the words noon
        // or midnight.
        val date = DateUtils.formatDateTime(activity, start, DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
        val time = DateUtils.formatDateTime(activity, start, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_NOON or DateUtils.FORMAT_NO_MIDNIGHT)
        val row = activity.findViewById<TextView>(R.id.valid_from_date_value)!!
        assertEquals(View.VISIBLE, row.visibility)
        // The date comes first, then the time, with one space between; a different order or
        // separator fails this check.
        assertEquals("$date $time", row.text.toString())
    }
}
