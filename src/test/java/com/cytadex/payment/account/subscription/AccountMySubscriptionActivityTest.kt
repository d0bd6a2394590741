/*
 * Runs AccountMySubscriptionActivity against a LoopbackServer given two serialized answers: a
 * subscriptions list with one cancellable "Monthly pass", then a cancel response with no
 * subscriptions. These are queued before each test, together with a cleared view-model factory.
 * One test waits for the loaded list, confirms the cancellation through
 * onAlertDialogButtonClicked, and reads the cancel request from the second recorded request. The
 * other two check that the row hides its price and info views and that show_more_btn starts
 * AccountSubscriptionDetailsActivity.
 */
package com.cytadex.payment.account.subscription

import android.content.DialogInterface
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseAdapter2
import com.cytadex.app.home.waitFor
import com.cytadex.core.network.LoopbackServer
import com.cytadex.data.user.clearViewModelFactory
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscription
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionAction
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionCancelRequest
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionCancelResponse
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionsResponse
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.View
import payment.R

/**
 * The subscriptions screen lists the user's subscriptions from the test's own server; a confirmed
 * cancellation posts the subscription's id and shows the list the server answers with.
 */
@RunWith(RobolectricTestRunner::class)
class AccountMySubscriptionActivityTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")

    @Before
    fun startServer() {
        // Only a title and the CANCEL_SUBSCRIPTION action are set, with no price or info box,
        // which the second test's GONE checks rely on.
        val subscription = MVPaymentAccountSubscription("sub-1").setTitle("Monthly pass")
            .setSecondaryActions(listOf(MVPaymentAccountSubscriptionAction.CANCEL_SUBSCRIPTION))
        server.answer(
            LoopbackServer.serialize(MVPaymentAccountSubscriptionsResponse(listOf(subscription))),
            LoopbackServer.serialize(MVPaymentAccountSubscriptionCancelResponse(emptyList())),
        )
        clearViewModelFactory()
    }

    @Test
    fun listsTheSubscriptionsAndCancelsOne() {
        val activity = Robolectric.buildActivity(AccountMySubscriptionActivity::class.java).setup().get()
        val recyclerView = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list counts as loaded once its adapter is no longer a BaseAdapter2; the outcome of
        // the wait is checked by the next assertion.
        waitFor { recyclerView.adapter !is BaseAdapter2 }
        assertEquals(1, recyclerView.adapter!!.itemCount)

        val args = Bundle().apply { putString("subscription_identifier_tag", "sub-1") }
        // Calls the dialog callback directly, as a confirmed cancel dialog would, with the id
        // under subscription_identifier_tag; no dialog is ever shown.
        activity.onAlertDialogButtonClicked("cancel_subscription_dialog_tag", DialogInterface.BUTTON_POSITIVE, args)
        // The cancel response holds an empty list, so the shown list drops from one row to zero.
        waitFor { recyclerView.adapter!!.itemCount == 0 }

        assertEquals(0, recyclerView.adapter!!.itemCount)
        // requests()[1] is the cancel post, sent after the list load at index 0.
        val cancel = LoopbackServer.sent(MVPaymentAccountSubscriptionCancelRequest(), server.requests()[1].body)
        assertEquals("sub-1", cancel.identifier)
    }

    @Test
    fun aSubscriptionWithoutPriceOrInfoBoxShowsNeither() {
        val activity = Robolectric.buildActivity(AccountMySubscriptionActivity::class.java).setup().get()
        val recyclerView = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Waits for an attached row, since the checks read views inside it.
        waitFor { recyclerView.childCount > 0 }

        val row = recyclerView.getChildAt(0)
        assertEquals(View.GONE, row.requireViewById<View>(R.id.price_view).visibility)
        assertEquals(View.GONE, row.requireViewById<View>(R.id.info).visibility)
    }

    @Test
    fun aListedSubscriptionShowsAndOpensItsDetails() {
        val activity = Robolectric.buildActivity(AccountMySubscriptionActivity::class.java).setup().get()
        val recyclerView = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { recyclerView.childCount > 0 }

        recyclerView.getChildAt(0).requireViewById<View>(R.id.show_more_btn).performClick()
        assertEquals(AccountSubscriptionDetailsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
