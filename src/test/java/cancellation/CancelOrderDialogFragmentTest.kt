/*
 * Shows CancelOrderDialogFragment in a test activity that implements its CancelListener, with the
 * order id, fee and dialog info passed as arguments. The test checks the title and the hidden
 * discard button, then lays out the option list and clicks the second option. It then checks that
 * the host received the order id, the same fee and that option's id, and that the dialog is gone
 * afterwards.
 */
package cancellation

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.CytadexActivity
import com.cytadex.app.ViewIds
import com.cytadex.app.tod.cancellation.TodCancelFeeDialogInfo
import com.cytadex.app.tod.cancellation.TodCancelOption
import com.cytadex.app.tod.cancellation.TodOrderId
import com.cytadex.app.tod.cancellation.TodSubscriptionId
import com.cytadex.util.CurrencyAmount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal

/** Cancelling an on-demand order: the rider picks a reason in the dialog, and the screen hears which, with the fee. */
@RunWith(RobolectricTestRunner::class)
class CancelOrderDialogFragmentTest {

    /**
     * The dialog reports to its host activity through CancelListener; this host records the last
     * call so the test can read it.
     */
    class Host : CytadexActivity(), CancelOrderDialogFragment.CancelListener {
        var confirmed: Triple<TodOrderId, CurrencyAmount?, String>? = null
        override fun onCancelConfirmed(orderId: TodOrderId, cancellationFee: CurrencyAmount?, cancelOptionId: String) {
            confirmed = Triple(orderId, cancellationFee, cancelOptionId)
        }
    }

    @Test
    fun pickedReasonReachesTheScreenWithTheFee() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fee = CurrencyAmount("EUR", BigDecimal("2.50"))
        val dialog = CancelOrderDialogFragment()
        dialog.arguments = android.os.Bundle().apply {
            putParcelable("KEY_ORDER_ID", TodSubscriptionId("sub-9"))
            putParcelable("KEY_CURRENCY", fee)
            // The dialog info carries a title, a message and two options, with null in its first
            // and last places.
            putParcelable("KEY_DIALOG_INFO", TodCancelFeeDialogInfo(null, "Cancel the ride?", "A fee applies", arrayListOf(TodCancelOption("late", "Running late"), TodCancelOption("plans", "Plans changed")), null))
        }
        // show commits the fragment asynchronously, so the main looper is idled to attach it
        // before requireView.
        dialog.show(host.supportFragmentManager, "cancel")
        ShadowLooper.idleMainLooper()

        val view = dialog.requireView()
        assertEquals("Cancel the ride?", view.requireViewById<TextView>(ViewIds.title).text.toString())
        // The discard button must be GONE for this dialog info.
        assertEquals(android.view.View.GONE, view.requireViewById<Button>(ViewIds.discard_button).visibility)
        val options = view.requireViewById<RecyclerView>(ViewIds.recycler_view)
        // RecyclerView creates its child views only during layout, so without measure and a 1000
        // by 1000 layout, getChildAt(1) would be null.
        options.measure(0, 0)
        options.layout(0, 0, 1000, 1000)
        // Each option is a Button; index 1 is "Plans changed", the second option given.
        val second = options.getChildAt(1) as Button
        assertEquals("Plans changed", second.text.toString())
        second.performClick()

        assertEquals("sub-9", host.confirmed!!.first.id)
        assertEquals(fee, host.confirmed!!.second)
        assertEquals("plans", host.confirmed!!.third)
        // The click dismisses the dialog, and the removal runs on the main looper, so it is idled
        // before the "cancel" tag is looked up.
        ShadowLooper.idleMainLooper()
        assertNull(host.supportFragmentManager.findFragmentByTag("cancel"))
    }
}
