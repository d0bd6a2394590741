package com.cytadex.payment.history

import androidx.recyclerview.widget.RecyclerView
import com.cytadex.app.home.waitFor
import com.cytadex.data.user.StandInRule
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.data.user.createStandInUser
import com.cytadex.data.user.storeUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import resources.R
import standin.BackendStandIn
import transactionhistory.TransactionsAdapter

/** The transaction history against the backend stand-in: the month shown lists the payment account's transactions, newest first. */
@RunWith(RobolectricTestRunner::class)
class TransactionHistoryStandInTest {

    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Test
    fun theUsersTransactionsAreListed() {
        storeUser("1")
        // The stand-in's account is the one of the user it created last; its transactions are minutes old, so this month's.
        createStandInUser(standIn)
        clearViewModelFactory()
        val activity = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(standIn.served().toString(), waitFor { list.adapter is TransactionsAdapter })
        assertEquals(listOf("Day ticket", "Single ride"), (list.adapter as TransactionsAdapter).items.map { it.name })
    }
}
