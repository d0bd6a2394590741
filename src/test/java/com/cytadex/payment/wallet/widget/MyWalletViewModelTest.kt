/*
 * Builds the my-wallet view model over a wallet manager made of test providers and checks the UI
 * state it settles on. A further test checks what the manager's caches hold when a load finishes
 * after its category was cleared. stateWith swaps in the manager, starts collecting uiState, and
 * polls until both category lists are present. Each test's manager replaces the shared
 * WalletManager.instance, and the application's own manager is put back afterwards.
 */
package com.cytadex.payment.wallet.widget

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import ticketholder.SparseViewHolder
import androidx.lifecycle.viewModelScope
import app.adapter.plugins.RideSource
import app.adapter.plugins.WalletConfiguration
import app.adapter.plugins.WalletItem2
import app.adapter.plugins.WalletItemBinder
import app.adapter.plugins.WalletItemReader
import app.adapter.plugins.WalletItemTapHandler
import app.adapter.plugins.WalletManager
import app.adapter.plugins.WalletProvider
import app.adapter.plugins.WalletUpdateReceiver
import com.cytadex.app.CytadexAppApplication
import com.cytadex.payment.wallet.WalletCategory
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.launch
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The my-wallet widget's state over the wallet manager's active and future entries. */
@RunWith(RobolectricTestRunner::class)
class MyWalletViewModelTest {

    private class Entry : WalletItem2 {
        override fun getTimestamp() = 0L
        override fun getPriority() = 0
    }

    private val application = RuntimeEnvironment.getApplication() as CytadexAppApplication
    /**
     * The application's manager, saved at construction so restoreManager can put it back.
     */
    private val appManager = WalletManager.instance

    @Before
    fun resetBroadcasts() {
        // The local broadcasts keep the wallet receivers of earlier tests' widgets, whose lists would
        // load this test's manager.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun restoreManager() {
        WalletManager.instance = appManager
    }

    private fun stateWith(vararg providers: WalletProvider<*>): MyWalletViewModel.UiState {
        WalletManager.instance = WalletManager(application, WalletConfiguration(providers.toList(), emptyList<Nothing>(), null))
        val viewModel = MyWalletViewModel(application)
        // The collector discards every value; the loop below reads uiState.value directly.
        viewModel.viewModelScope.launch { viewModel.uiState.collect { } }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The two categories load one after the other: an entry's Data may follow an Empty, and
            // a Data may come before the second category's list.
            val value = viewModel.uiState.value
            if (value is MyWalletViewModel.UiState.Data && value.activeWalletItems != null && value.futureWalletItems != null) return value
            Thread.sleep(10)
        }
        // After 200 rounds (about two seconds of sleeps), the current state is returned as it is.
        // The Empty test always ends here, since Empty never passes the check above.
        return viewModel.uiState.value
    }

    /**
     * loaded defaults to a completed task holding the entries; passing an unfinished task lets a
     * test decide when the load completes.
     */
    private fun provider(category: WalletCategory, entries: List<WalletItem2>, loaded: Task<List<WalletItem2>> = Tasks.forResult(entries)) = WalletProvider(
        Entry::class.java, category,
        object : RideSource<Entry> {
            override fun load(reload: Boolean): Task<List<WalletItem2>> = loaded
            override fun registerUpdateReceiver(application: CytadexAppApplication, receiver: WalletUpdateReceiver) {}
        },
        // The view model lists entries without binding or clicking them.
        object : WalletItemBinder<Entry> {
            override fun createViewHolder(parent: ViewGroup) = throw UnsupportedOperationException()
            override fun bindViewHolder(holder: SparseViewHolder, item: Entry, clickListener: Runnable) = throw UnsupportedOperationException()
        },
        object : WalletItemReader<Entry> {
            override fun onClick(holder: SparseViewHolder, item: Entry) = throw UnsupportedOperationException()
        },
        object : WalletItemTapHandler<Entry> {
            override fun createTapEvent(context: Context, item: Entry) = throw UnsupportedOperationException()
        },
    )

    @Test
    fun activeEntriesShowWhileTheFutureListIsEmpty() {
        val entry = Entry()
        val state = stateWith(provider(WalletCategory.ACTIVE, listOf(entry))) as MyWalletViewModel.UiState.Data
        // The active list wraps the loaded entry itself, so content is the same instance.
        assertSame(entry, state.activeWalletItems!!.single().content)
        // The future category has no provider, yet once loading finishes its list is empty rather
        // than null.
        assertEquals(emptyList<Any>(), state.futureWalletItems)
    }

    @Test
    fun aWalletWithNothingLoadedIsEmpty() {
        // The one provider loads nothing, and with no entries in either category the state is
        // Empty rather than Data with empty lists.
        assertEquals(MyWalletViewModel.UiState.Empty, stateWith(provider(WalletCategory.FUTURE, emptyList())))
    }

    @Test
    fun aListThatArrivesAfterTheWalletIsClearedIsNotKept() {
        // An unfinished task, so the load stays pending until setResult below.
        val loaded = TaskCompletionSource<List<WalletItem2>>()
        val provider = provider(WalletCategory.ACTIVE, emptyList(), loaded.task)
        val manager = WalletManager(application, WalletConfiguration(listOf(provider), emptyList<Nothing>(), null))
        val load = manager.loadCategory(WalletCategory.ACTIVE, false)
        // The wallet changes while the old list is on its way.
        manager.clearCategory(WalletCategory.ACTIVE, provider.id)
        // Completing the source only now makes its result arrive after the clear, which is the
        // case whose list must be dropped.
        loaded.setResult(listOf(Entry()))
        var waits = 0
        // Runs the main looper until the load task completes, for at most 200 rounds, so the
        // completion handling has run before the caches are checked.
        while (!load.isComplete && waits++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Neither the category's list nor the provider's result may be cached from the stale load.
        assertFalse(manager.cachedLists.containsKey(WalletCategory.ACTIVE))
        assertNull(manager.cachedResults.get(provider.id))
    }
}
