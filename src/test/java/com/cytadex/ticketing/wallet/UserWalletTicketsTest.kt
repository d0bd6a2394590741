package com.cytadex.ticketing.wallet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.plugins.WalletManager
import app.resources9.ExecutorHolder
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.ViewIds
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.home.viewTexts
import com.cytadex.app.home.waitFor
import com.cytadex.app.wallet.widget.ArrivaMyWalletWidget
import com.cytadex.data.user.StandInRule
import com.cytadex.payment.wallet.center.WalletFragment2
import com.cytadex.ticketing.ticket.TicketDetailsActivity
import com.cytadex.ticketing.ticket.TicketListItemView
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
import standin.BackendStandIn
import wallet.WalletHomeFragment

/**
 * The wallet tab lists the tickets the user-wallet request answers for the user's metro (the
 * stand-in's valid ticket among the active ones, of the agency the TICKETING_CONFIGURATION part
 * loads from the server), and a ticket tapped there opens its details.
 */
@RunWith(RobolectricTestRunner::class)
class UserWalletTicketsTest {

    private val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
    private val standIn = BackendStandIn()

    @get:Rule
    val standInRule = StandInRule(standIn)

    @Before
    fun freshWallet() {
        // A ticketing manager of its own, with the app's wallet loader: an earlier test's load may still wait for its main looper.
        ExecutorHolder.instance = ExecutorHolder(app, ExecutorHolder.getInstance().walletLoader)
        // The wallet manager is one per JVM: it keeps the lists an earlier test's ticketing manager loaded (an empty wallet).
        WalletManager.instance.cachedLists.clear()
        WalletManager.instance.cachedResults.clear()
    }

    private fun waitFor(condition: () -> Boolean) = assertTrue(standIn.served().toString(), waitFor(15_000, condition))

    @Test
    fun theWalletTabShowsTheUsersTicketAndTheTicketOpensItsDetails() {
        val home = startHome(HomeActivity.createStartIntent(app, null, HomeTab.UNIFIED_WALLET, 0)).get()
        val tab = home.supportFragmentManager.findFragmentByTag(HomeTab.UNIFIED_WALLET.name) as WalletHomeFragment
        val wallet = tab.childFragmentManager.findFragmentById(ViewIds.fragment_container) as WalletFragment2
        val widget = wallet.childFragmentManager.fragments.filterIsInstance<ArrivaMyWalletWidget>().single()
        val pager = widget.requireView().requireViewById<View>(ViewIds.active).requireViewById<ViewPager2>(ViewIds.view_pager)
        val rows = pager.getChildAt(0) as RecyclerView
        waitFor { rows.childCount > 0 }

        // The valid ticket is the one active ticket; the one not valid yet is not among them.
        assertEquals(1, pager.adapter!!.itemCount)
        val ticketView = rows.getChildAt(0).requireViewById<TicketListItemView>(ViewIds.list_item)
        assertTrue(viewTexts(ticketView).toString(), "Riverton day ticket" in viewTexts(ticketView))

        ticketView.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TicketDetailsActivity::class.java.name, started.component!!.className)
        val details = Robolectric.buildActivity(TicketDetailsActivity::class.java, started).setup().get()
        waitFor { details.ticketsView.childCount == 1 }
        assertTrue("Riverton day ticket" in viewTexts(details.ticketsView))
        assertTrue(standIn.served().toString(), "POST Api path user wallet 200" in standIn.served())
        assertTrue(standIn.served().toString(), "POST Api path ticketing configuration 200" in standIn.served())
    }
}
