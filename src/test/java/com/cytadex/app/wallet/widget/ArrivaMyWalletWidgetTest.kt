/*
 * Opens the home screen on the unified wallet tab, with a ticketing source whose wallet is empty.
 * It finds the my-wallet widget fragment inside the wallet fragment and clicks the widget's views
 * to see which activity each click starts. ExecutorHolder.instance is swapped for the test and put
 * back in restore. restore also clears the wallet manager's cached lists and results, so the next
 * test loads afresh.
 */
package com.cytadex.app.wallet.widget

import android.os.Looper
import android.view.View
import app.adapter.plugins.WalletManager
import app.resources9.ExecutorHolder
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.ViewIds
import com.cytadex.app.home.HomeActivity
import com.cytadex.app.home.startHome
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.payment.wallet.center.WalletFragment2
import com.cytadex.payment.wallet.center.WalletItemsListActivity
import com.cytadex.search.SearchLocationActivity
import com.cytadex.ticketing.wallet.TicketWalletResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The wallet tab's my-wallet widget: its taps open the location search and a wallet category's items. */
@RunWith(RobolectricTestRunner::class)
class ArrivaMyWalletWidgetTest {

    /**
     * The instance in place before the test, kept for restore.
     */
    private val manager = ExecutorHolder.instance

    @After
    fun restore() {
        ExecutorHolder.instance = manager
        // The wallet manager keeps the empty lists it loaded from this test's ticketing manager.
        WalletManager.instance.cachedLists.clear()
        WalletManager.instance.cachedResults.clear()
    }

    private fun openWidget(): Pair<HomeActivity, View> {
        val app = RuntimeEnvironment.getApplication() as CytadexAppApplication
        // The user holds no tickets: a ticketing manager whose wallet is empty.
        ExecutorHolder.instance = ExecutorHolder(app) { TicketWalletResult(emptyList()) }
        val activity = startHome(HomeActivity.createStartIntent(app, null, HomeTab.UNIFIED_WALLET, 0)).get()
        // The widget is reached through nested fragments: the tab by its name tag, the wallet
        // fragment in the tab's container, then the first child of the widget's class.
        val tab = activity.supportFragmentManager.findFragmentByTag(HomeTab.UNIFIED_WALLET.name)!!
        val wallet = tab.childFragmentManager.findFragmentById(ViewIds.fragment_container) as WalletFragment2
        val widget = wallet.childFragmentManager.fragments.first { it is ArrivaMyWalletWidget }
        // Idled after the lookup so the widget's loading and view updates settle before its view
        // is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to widget.requireView()
    }

    @Test
    fun theEmptyWalletsPlanTripButtonOpensTheLocationSearch() {
        val (activity, view) = openWidget()
        // With no tickets, the empty state is shown.
        assertEquals(View.VISIBLE, view.requireViewById<View>(ViewIds.empty_state).visibility)

        view.requireViewById<View>(ViewIds.plan_trip_button).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SearchLocationActivity::class.java.name, next.component!!.className)
        // The search is told where it was opened from through EXTRA_SOURCE.
        assertEquals("search_location_source_arriva_empty_state", next.getStringExtra(SearchLocationActivity.EXTRA_SOURCE))
    }

    @Test
    fun theFutureItemsHeaderOpensTheFutureItemsList() {
        val (activity, view) = openWidget()

        // The header shows once the wallet holds future items.
        view.requireViewById<View>(ViewIds.future).requireViewById<ListItemView>(ViewIds.header).accessoryView!!.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(WalletItemsListActivity::class.java.name, next.component!!.className)
        // The category travels as a parcelable extra under "category".
        assertEquals(WalletCategory.FUTURE, next.getParcelableExtra<WalletCategory>("category"))
    }
}
