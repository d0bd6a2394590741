/*
 * Drives the transaction history screen against a local HTTP server that returns a prepared
 * transactions response, then checks which adapter and items the recycler view ends with. The same
 * answer holds one transaction from now and one from a month back. Which one is listed therefore
 * depends on the month the screen shows: the current month first, then the earlier one after
 * onDateSet. While loading, the list holds a BaseAdapter2, so each test waits until that adapter
 * is replaced before it checks anything.
 */
package com.cytadex.payment.history

import adapters.EmptyStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BaseAdapter2
import com.cytadex.app.home.waitFor
import com.cytadex.core.network.LoopbackServer
import com.telmezo.cytadex.protocol.common.MVCurrencyAmount
import com.telmezo.cytadex.protocol.ticketingV2.MVTransaction
import com.telmezo.cytadex.protocol.ticketingV2.MVTransactionsResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.R
import transactionhistory.TransactionsAdapter
import java.util.Calendar

/**
 * The transaction history lists the transactions of the month shown from the test's own server's
 * answer; a month picked shows its own, a month without any its empty state, and a failed request
 * the general error.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryActivityTest {

    @get:Rule
    val server = LoopbackServer().pointing("secureApp", "/")

    /**
     * One calendar month before now, used both as the old transaction's time and as the month
     * picked. Calendar clamps the day (for example, the 31st of a month becomes the last day of
     * the shorter month before), so the result always lies in the previous month.
     */
    private val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }

    private fun transaction(name: String, time: Long) =
        MVTransaction().setName(name).setTime(time).setAmount(MVCurrencyAmount("EUR", 250))

    /**
     * Lazy, so each test can set the server's answer before the activity is built and sends its
     * request.
     */
    private val activity by lazy { Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get() }

    private fun open(): RecyclerView = activity.findViewById<RecyclerView>(R.id.recycler_view)!!

    private fun shownNames(recyclerView: RecyclerView): List<String?> =
        (recyclerView.adapter as TransactionsAdapter).items.map { it.name }

    @Test
    fun listsTheTransactionsOfTheMonthShownAndOfTheMonthPicked() {
        server.answer(MVTransactionsResponse().setTransactions(listOf(
            transaction("Ride", System.currentTimeMillis()), transaction("Old ride", lastMonth.timeInMillis))))
        val recyclerView = open()
        waitFor { recyclerView.adapter !is BaseAdapter2 }
        assertEquals(listOf("Ride"), shownNames(recyclerView))

        activity.onDateSet(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH), "date_picker_dialog")
        // Both conditions are needed: the request count shows the second month was asked for, and
        // the changed list shows its answer has been applied, rather than the first month's list
        // still showing.
        waitFor { server.requestCount() == 2 && shownNames(recyclerView) != listOf("Ride") }
        assertEquals(listOf("Old ride"), shownNames(recyclerView))
    }

    @Test
    fun aMonthWithoutTransactionsShowsItsEmptyState() {
        server.answer(MVTransactionsResponse().setTransactions(listOf(transaction("Old ride", lastMonth.timeInMillis))))
        val recyclerView = open()
        waitFor { recyclerView.adapter !is BaseAdapter2 }
        val title = RuntimeEnvironment.getApplication().getString(R.string.payment_transaction_monthly_empty_title)
        assertEquals(title, (recyclerView.adapter as EmptyStateAdapter).title)
    }

    @Test
    fun aFailedRequestShowsTheGeneralError() {
        // With a 500 status the request fails, and the list ends with the empty-state adapter
        // carrying the general error title.
        server.status(500)
        val recyclerView = open()
        waitFor { recyclerView.adapter !is BaseAdapter2 }
        val title = RuntimeEnvironment.getApplication().getString(R.string.general_error_title)
        assertEquals(title, (recyclerView.adapter as EmptyStateAdapter).title)
    }
}
