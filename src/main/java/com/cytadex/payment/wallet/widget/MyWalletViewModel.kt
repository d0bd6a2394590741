/*
 * Tracks the active and future wallet lists and merges them into one UI state. Each list is loaded
 * when the state gains collectors, and again whenever the wallet manager broadcasts an update for
 * its category. The receivers are registered at creation and unregistered in onCleared. The merged
 * state stays shared while collected and for five seconds after, and a collection that restarts
 * upstream reloads both lists. A null list means not loaded or failed, while an empty one means
 * loaded with no items.
 */
package com.cytadex.payment.wallet.widget

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.app.search.AppSearchLocationCallback
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.search.SearchLocationActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import app.adapter.plugins.WalletItem
import app.adapter.plugins.WalletManager

internal class MyWalletViewModel(application: Application) : AndroidViewModel(application) {

    /*
     * Active
     */

    private val activeWalletUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshActiveWallet(this@MyWalletViewModel)
        }
    }

    /**
     * Null until the first load succeeds, and set back to null whenever a load fails.
     */
    private val activeWalletItems = MutableStateFlow<List<WalletItem>?>(null)

    /*
     * Future
     */

    private val futureWalletUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshFutureWallet(this@MyWalletViewModel)
        }
    }

    private val futureWalletItems = MutableStateFlow<List<WalletItem>?>(null)

    init {
        WalletManager.registerReceiver(getApplication<Application>(), activeWalletUpdatesReceiver, WalletCategory.ACTIVE)
        WalletManager.registerReceiver(getApplication<Application>(), futureWalletUpdatesReceiver, WalletCategory.FUTURE)
    }

    /*
     * Any category
     */

    val uiState = combine(
        activeWalletItems.onSubscription { refreshActiveWallet(this@MyWalletViewModel) },
        futureWalletItems.onSubscription { refreshFutureWallet(this@MyWalletViewModel) },
    ) { activeWalletItems, futureWalletItems ->
        when {
            // Hide only while neither list has data: both null, whether not yet loaded or both
            // failed.
            activeWalletItems == null && futureWalletItems == null -> UiState.Hide
            // Data when either list has items, so active = [] with future = [x] gives Data([],
            // [x]), and the other list may still be null. Otherwise the state is Empty, as with
            // active = [] and future = null.
            activeWalletItems.isNullOrEmpty().not() || futureWalletItems.isNullOrEmpty().not() -> UiState.Data(activeWalletItems, futureWalletItems)
            else -> UiState.Empty
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = UiState.Hide,
    )

    /**
     * The empty state's plan-trip button: the location search, whose picked place the trip is
     * planned to.
     */
    fun findPlanTripActivityIntent(context: Context): Intent =
        SearchLocationActivity.createIntent(context, AppSearchLocationCallback(0, 0, false, true, true, false),
            "search_location_source_arriva_empty_state", SearchLocationActivity::class.java)

    override fun onCleared() {
        super.onCleared()
        WalletManager.unregisterReceiver(getApplication<Application>(), activeWalletUpdatesReceiver)
        // Both receivers registered in init are released here, after which broadcasts no longer
        // trigger refreshes.
        WalletManager.unregisterReceiver(getApplication<Application>(), futureWalletUpdatesReceiver)
    }

    sealed interface UiState {
        data object Hide : UiState

        data object Empty : UiState

        /**
         * The lists stay nullable because one category can have items while the other is unloaded
         * or failed.
         */
        data class Data(
            val activeWalletItems: List<WalletItem>?,
            val futureWalletItems: List<WalletItem>?,
        ) : UiState
    }

    companion object {

        /**
         * Fire-and-forget load: success stores the returned list, failure stores null, and the
         * combined state updates from either.
         */
        private fun refreshActiveWallet(myWalletViewModel: MyWalletViewModel) {
            WalletManager.getInstance()
                .loadCategory(WalletCategory.ACTIVE, false)
                .addOnSuccessListener { myWalletViewModel.activeWalletItems.value = it }
                .addOnFailureListener {
                    myWalletViewModel.activeWalletItems.value = null
                }
        }

        /**
         * Works the same way for the future category; results from a broadcast and from a new
         * subscription both just overwrite the latest value.
         */
        private fun refreshFutureWallet(myWalletViewModel: MyWalletViewModel) {
            WalletManager.getInstance()
                .loadCategory(WalletCategory.FUTURE, false)
                .addOnSuccessListener { myWalletViewModel.futureWalletItems.value = it }
                .addOnFailureListener {
                    myWalletViewModel.futureWalletItems.value = null
                }
        }
    }
}
