/*
 * Opens VoucherDetailsActivity with a ReservedVoucher in the voucher extra and reads the shown
 * texts by view id. One test covers a voucher with every field set. The other uses a blank
 * description and an expiration of -1, for which the screen shows its no-details and no-expiration
 * strings.
 */
package com.cytadex.ticketing.vouchers

import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resources.ViewIds

/** The details of a voucher the user reserved, as the screen shows them. */
@RunWith(RobolectricTestRunner::class)
class VoucherDetailsActivityTest {

    /**
     * setup() brings the activity to resumed, so its views are filled before any text is read.
     */
    private fun open(voucher: ReservedVoucher): VoucherDetailsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), VoucherDetailsActivity::class.java)
            .putExtra("voucher", voucher)
        return Robolectric.buildActivity(VoucherDetailsActivity::class.java, intent).setup().get()
    }

    private fun VoucherDetailsActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun showsTheVoucherWithItsCodeDescriptionAndExpirationDay() {
        val activity = open(ReservedVoucher("FREE-RIDE-7", "Free ride", "<b>One</b> free ride", 86_400_000L))

        assertEquals("Free ride", activity.text(ViewIds.title))
        // The description's HTML is rendered, so the bold tags do not appear in the text.
        assertEquals("One free ride", activity.text(ViewIds.description))
        assertEquals(activity.getString(app.resources9.StringIds.my_vouchers_voucher_details_voucher_code, "FREE-RIDE-7"), activity.text(ViewIds.voucher_code))
        // 86,400,000 ms is exactly one day after the epoch start, shown as 02/01/1970 in
        // day/month/year order.
        assertEquals(activity.getString(app.resources9.StringIds.my_vouchers_voucher_details_expiration_date, "02/01/1970"), activity.text(ViewIds.publication_date))
    }

    @Test
    fun voucherWithoutDescriptionOrExpirationSaysSo() {
        // A description of only a space counts as no description here.
        val activity = open(ReservedVoucher("FREE-RIDE-7", "Free ride", " ", -1L))

        assertEquals(activity.getString(app.resources9.StringIds.my_vouchers_voucher_details_no_details), activity.text(ViewIds.description))
        assertEquals(
            activity.getString(app.resources9.StringIds.my_vouchers_voucher_details_expiration_date,
                activity.getString(app.resources9.StringIds.my_vouchers_voucher_details_no_expiration_date)),
            activity.text(ViewIds.publication_date))
    }
}
