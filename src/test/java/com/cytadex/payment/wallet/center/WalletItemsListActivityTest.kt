/*
 * Opens the wallet list screen for the active category with a wallet manager built from one test
 * provider, then checks the rows, a row's click and the empty state. Each test replaces the shared
 * WalletManager.instance before the activity starts, and the application's own manager is put back
 * afterwards. The provider's source returns its entries at once, its binder writes each entry's
 * name into a TextView, and its reader records clicked entries in the clicked list.
 */
package com.cytadex.payment.wallet.center

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.plugins.PluginAdapter
import app.adapter.plugins.RideSource
import app.adapter.plugins.WalletConfiguration
import app.adapter.plugins.WalletItem2
import app.adapter.plugins.WalletItemBinder
import app.adapter.plugins.WalletItemReader
import app.adapter.plugins.WalletItemTapHandler
import app.adapter.plugins.WalletManager
import app.adapter.plugins.WalletProvider
import app.adapter.plugins.WalletUpdateReceiver
import app.analytics2.AnalyticsEvent
import app.resources.StringIds
import app.resources.ViewIds
import app.ui.alert.AlertMessageItem
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.CytadexAppApplication
import com.cytadex.data.user.clearViewModelFactory
import com.cytadex.payment.wallet.WalletCategory
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ticketholder.SparseViewHolder

/** One category's wallet entries: the providers' rows, a row's click, or the category's empty state. */
@RunWith(RobolectricTestRunner::class)
class WalletItemsListActivityTest {

    /**
     * A minimal wallet entry whose name is both what the binder shows and what the click assertion
     * checks.
     */
    private class Entry(val name: String) : WalletItem2 {
        override fun getTimestamp() = 0L
        override fun getPriority() = 0
    }

    private val application = RuntimeEnvironment.getApplication() as CytadexAppApplication
    /**
     * The manager the application started with, kept so restoreManager can reinstate it after each
     * test.
     */
    private val appManager = WalletManager.instance
    private val clicked = mutableListOf<Entry>()

    @Before
    fun resetViewModelFactory() {
        clearViewModelFactory()
        // So do the local broadcasts, with the wallet receivers of earlier tests' widgets, whose lists
        // would load this test's manager.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun restoreManager() {
        WalletManager.instance = appManager
    }

    private fun provider(entries: List<Entry>) = WalletProvider(Entry::class.java, WalletCategory.ACTIVE,
        object : RideSource<Entry> {
            // Tasks.forResult gives an already completed task, so the entries are ready as soon as
            // the manager asks.
            override fun load(reload: Boolean): Task<List<WalletItem2>> = Tasks.forResult(entries)
            override fun registerUpdateReceiver(application: CytadexAppApplication, receiver: WalletUpdateReceiver) {}
        },
        object : WalletItemBinder<Entry> {
            // Each row is a FrameLayout holding one TextView, reached as child 0 by bindViewHolder
            // and by the assertions.
            override fun createViewHolder(parent: ViewGroup) = SparseViewHolder(FrameLayout(parent.context).apply { addView(TextView(parent.context)) })
            override fun bindViewHolder(holder: SparseViewHolder, item: Entry, clickListener: Runnable) {
                ((holder.itemView as ViewGroup).getChildAt(0) as TextView).text = item.name
                // A click on the row runs the listener the list hands in; the first test shows
                // that this reaches the reader's onClick below.
                holder.itemView.setOnClickListener { clickListener.run() }
            }
        },
        object : WalletItemReader<Entry> {
            override fun onClick(holder: SparseViewHolder, item: Entry) { clicked += item }
        },
        object : WalletItemTapHandler<Entry> {
            override fun createTapEvent(context: Context, item: Entry) = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).build()
        },
    )

    private fun open(vararg entries: Entry): Pair<WalletItemsListActivity, RecyclerView> {
        // Installs a manager whose only provider yields the given entries and whose other
        // configuration list is empty, before the activity is built.
        WalletManager.instance = WalletManager(application, WalletConfiguration(listOf(provider(entries.toList())), emptyList<Nothing>(), null))
        val intent = WalletItemsListActivity.createStartIntent(application, WalletCategory.ACTIVE)
        val activity = Robolectric.buildActivity(WalletItemsListActivity::class.java, intent).setup().get()
        val list = activity.requireViewById<RecyclerView>(ViewIds.recycler_view)
        // Polls up to 300 times (roughly three seconds of sleeps) until the adapter is the plugin
        // adapter, or, when no entries were given, the empty-state alert item. It breaks as soon
        // as either appears.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter is PluginAdapter || (entries.isEmpty() && list.adapter is AlertMessageItem)) break
            Thread.sleep(10)
        }
        // The explicit measure and layout create view holders for the visible positions;
        // findViewHolderForAdapterPosition below relies on them.
        list.measure(1000, 2000)
        list.layout(0, 0, 1000, 2000)
        return activity to list
    }

    @Test
    fun theCategorysEntriesAreListedAndARowsClickReachesItsProvider() {
        val (activity, list) = open(Entry("Day pass"), Entry("Single"))
        assertEquals(application.getString(StringIds.wallet_active_tickets_title), activity.title.toString())
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Day pass", ((first as ViewGroup).getChildAt(0) as TextView).text.toString())
        first.performClick()
        assertEquals(listOf("Day pass"), clicked.map { it.name })
    }

    @Test
    fun aCategoryWithoutEntriesShowsItsEmptyState() {
        val (_, list) = open()
        // With no entries, the adapter itself is the alert item, and its title is the category's
        // empty text.
        val empty = list.adapter as AlertMessageItem
        assertEquals(application.getText(StringIds.wallet_active_tickets_empty).toString(), empty.title.toString())
    }
}
