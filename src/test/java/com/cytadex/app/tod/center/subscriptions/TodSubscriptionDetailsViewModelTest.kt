/*
 * Exercises TodSubscriptionDetailsViewModel and the weekly subscription details fragment against a
 * LoopbackServer reached through the secureApp host. Before each test, two answers are queued: a
 * cancel-fee response with a fee of EUR 350 and one cancel option, then an empty body. The view
 * model works in two steps. handleCancelClick loads the fee and dialog info into cancelFeeResult,
 * and cancelSubscription then sends the option picked. The second request's body is parsed to
 * check what was sent. The last test makes the server answer 500 and checks that the fragment adds
 * a child fragment after a confirmed cancellation.
 */
package com.cytadex.app.tod.center.subscriptions

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import app.util3.LoadResult
import com.cytadex.app.ViewIds
import com.cytadex.app.tod.cancellation.TodSubscriptionId
import com.cytadex.core.network.LoopbackServer
import com.cytadex.util.CurrencyAmount
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount
import com.telmezo.cytadex.protocol.tod.passenger.MVCancellationId
import com.telmezo.cytadex.protocol.tod.passenger.MVTodCancelFeeScreenInfo
import com.telmezo.cytadex.protocol.tod.passenger.MVTodCancelOption
import com.telmezo.cytadex.protocol.tod.passenger.MVTodCancelRideRequest
import com.telmezo.cytadex.protocol.tod.passenger.MVTodGetCancelFeeResponse
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Cancelling a shuttle subscription from its details: the fee and the cancel reasons first, then the cancellation; a failed one shows its error. */
@RunWith(RobolectricTestRunner::class)
class TodSubscriptionDetailsViewModelTest {

    /**
     * Held as a JUnit rule, so each test gets its own server.
     */
    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/services/")

    @Before
    fun startServer() {
        val feeAnswer = LoopbackServer.serialize(MVTodGetCancelFeeResponse().apply {
            // The test below expects 350 to come out as 3.50, so the amount travels in hundredths.
            cancelFee = MVCurrencyAmount("EUR", 350)
            cancelFeeScreenInfo = MVTodCancelFeeScreenInfo().apply {
                title = "Cancel the subscription?"
                options = listOf(MVTodCancelOption("plans", "Plans changed"))
            }
        })
        // The first request is the fee's; the cancellation's answer has no body.
        server.answer(feeAnswer, ByteArray(0))
    }

    /**
     * Observing forever makes the LiveData active so its work starts. The main looper is then
     * idled up to 300 times, 10 ms apart (about three seconds), and the first non-null value is
     * returned. After that, the !! fails the test.
     */
    private fun <T> await(liveData: LiveData<T>): T {
        liveData.observeForever { }
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            liveData.value?.let { return it }
            Thread.sleep(10)
        }
        return liveData.value!!
    }

    @Test
    fun cancelAsksTheFeeThenCancelsWithTheReasonPicked() {
        val viewModel = TodSubscriptionDetailsViewModel(RuntimeEnvironment.getApplication())
        // Set before the click, because the fee request is made for this id.
        viewModel.subscriptionId.value = "sub-4"

        viewModel.handleCancelClick()
        val fee = await(viewModel.cancelFeeResult)!!
        assertTrue(fee.success)
        // Destructured in order: the cancellation id, the fee, then the dialog info.
        val (orderId, cancelFee, dialogInfo) = fee.data!!
        // The id is wrapped as a TodSubscriptionId carrying the value set above.
        assertEquals("sub-4", (orderId as TodSubscriptionId).id)
        assertEquals(CurrencyAmount("EUR", BigDecimal("3.50")), cancelFee)
        assertEquals(listOf("plans"), dialogInfo.options.map { it.id })

        // The option passed is the one the fee answer offered.
        val cancelled: LoadResult<Boolean> = await(viewModel.cancelSubscription(orderId, cancelFee, "plans"))
        assertEquals(true, cancelled.data)
        // requests()[1] is the cancellation; requests()[0] was the fee request.
        val sent = LoopbackServer.sent(MVTodCancelRideRequest(), server.requests()[1].body)
        assertEquals(MVCancellationId.subscriptionId("sub-4"), sent.cancellationId)
        assertEquals("plans", sent.cancelOptionId)
        // The fee goes back in the same 350 hundredths it arrived as.
        assertEquals(MVCurrencyAmount("EUR", 350), sent.cancellationFee)
    }

    @Test
    fun aFailedCancellationShowsTheErrorOnTheDetails() {
        // From here on, the server answers with status 500, so the cancellation fails.
        server.status(500)
        // The activity reads the subscription id from the subscriptionId extra.
        val activity = Robolectric.buildActivity(TodSubscriptionDetailsActivity::class.java, Intent().putExtra("subscriptionId", "sub-4")).setup().get()
        val details = TodWeeklySubscriptionDetailsFragment()
        // commitNow attaches the fragment at once, so its child fragment manager can be used right
        // after.
        activity.supportFragmentManager.beginTransaction().replace(ViewIds.fragment_container, details).commitNow()

        // As the cancel dialog reports the reason picked.
        details.onCancelConfirmed(TodSubscriptionId("sub-4"), null, "plans")
        // Up to 300 looper passes, 10 ms apart, until the error appears as a child fragment of the
        // details.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (details.childFragmentManager.fragments.isNotEmpty()) break
            Thread.sleep(10)
        }

        assertTrue(details.childFragmentManager.fragments.isNotEmpty())
    }
}
