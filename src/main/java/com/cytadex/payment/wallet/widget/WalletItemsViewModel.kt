/*
 * Turns one wallet category's items into a UI state flow, merged with an optional remote wallet UI
 * configuration. setCategory must run first: it stores the category in the saved state, registers
 * a broadcast receiver with WalletManager for that category, and starts a load. Loaded items go
 * into mutableUiState, and broadcasts reload them with the cache invalidated. Each change of the
 * items or the configuration passes through calculateUiState, which picks the title and chooses
 * Error, Empty or Data. The receiver is unregistered again in onCleared.
 */
package com.cytadex.payment.wallet.widget

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cytadex.extension.getAppDataPartFlow
import com.cytadex.payment.wallet.WalletCategory
import configuration.WalletUiConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.resources.StringIds
import app.adapter.plugins.WalletItem
import app.adapter.plugins.WalletManager

class WalletItemsViewModel(application: Application, private val savedStateHandle: SavedStateHandle) :
    AndroidViewModel(application) {

    /**
     * Error is built only when no category has been stored; Empty and Data both carry the resolved
     * title.
     */
    sealed interface UiState {
        data class Empty(val title: String) : UiState

        data class Data(val title: String, val walletItems: List<WalletItem>) : UiState

        data class Error(val exception: IllegalStateException?) : UiState
    }

    /**
     * Any broadcast reloads the current category with invalidateCache set, so an update is not
     * hidden behind a cached list.
     */
    private val walletUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshItems(invalidateCache = true)
        }
    }

    /**
     * Holds the last loaded list; null means nothing has loaded yet or the last load failed.
     */
    private val mutableUiState = MutableStateFlow<List<WalletItem>?>(null)

    /**
     * The initial value is computed from two nulls: Error if no category is saved yet, otherwise
     * Empty with the default title. Upstream collection stays active for 5000 ms after the last
     * subscriber leaves.
     */
    val uiState: StateFlow<UiState> =
        combine(
            // A failed configuration load is treated as no configuration
            mutableUiState, getAppDataPartFlow<WalletUiConfiguration>("WALLET_UI_CONFIGURATION")
                .map { configResult -> configResult.getOrNull() }
        ) { items, config -> calculateUiState(items, config) }
            .stateIn(
                viewModelScope, SharingStarted.WhileSubscribed(5000),
                calculateUiState(null, null)
            )

    /**
     * A missing category takes priority over items and configuration. For example, QUICK_PURCHASE
     * with a configuration whose title is null falls back to the buy-again string resource.
     */
    fun calculateUiState(items: List<WalletItem>?, config: WalletUiConfiguration?): UiState {
        val category = savedStateHandle.get<WalletCategory>(VIEWMODEL_CATEGORY_KEY)
            ?: return UiState.Error(IllegalStateException("Must call setCategory() first."))

        val context: Context = getApplication<Application>()

        // The configuration may override the default titles of some categories
        val title = when(category) {
            WalletCategory.ACTIVE -> context.getString(StringIds.wallet_active_tickets_title)
            WalletCategory.QUICK_PURCHASE -> config?.title ?: context.getString(StringIds.wallet_buy_again_title)
            WalletCategory.HISTORY -> context.getString(StringIds.wallet_purchase_history_title)
            WalletCategory.FUTURE -> context.getString(StringIds.wallet_glimble_future_tickets_title)
            WalletCategory.RECOMMENDED -> config?.caption ?: context.getString(StringIds.wallet_recommended_tickets_title)
            WalletCategory.RECURRING_RIDES -> context.getString(StringIds.tod_passenger_rides_center_recurring_tab)
        }

        // A null list and an empty list both give Empty, so a failed load looks the same as a
        // category with no items.
        return if (items != null && items.isNotEmpty()) UiState.Data(title, items)
        else UiState.Empty(title)
    }

    /**
     * Throws when no category is stored, unlike calculateUiState, which returns Error. On failure
     * the list resets to null, so previously shown items are dropped.
     */
    fun refreshItems(invalidateCache: Boolean) {
        val category = savedStateHandle.get<WalletCategory>(VIEWMODEL_CATEGORY_KEY)
            ?: throw IllegalStateException("Must call setCategory() first.")

        WalletManager.getInstance().loadCategory(category, invalidateCache)
            .addOnSuccessListener { items -> mutableUiState.value = items }
            .addOnFailureListener { mutableUiState.value = null }

    }

    /**
     * The receiver is unregistered before being registered again, so each call rebinds it to the
     * new category.
     */
    fun setCategory(category: WalletCategory) {
        WalletManager.unregisterReceiver(getApplication<Application>(), walletUpdatesReceiver)
        WalletManager.registerReceiver(getApplication<Application>(), walletUpdatesReceiver, category)
        // Must happen before refreshItems, which reads the category back from the handle and
        // throws if it is missing.
        savedStateHandle[VIEWMODEL_CATEGORY_KEY] = category
        refreshItems(invalidateCache = false)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the registration made in setCategory so the receiver does not outlive the view
        // model.
        WalletManager.unregisterReceiver(getApplication<Application>(), walletUpdatesReceiver)
    }

    companion object {
        private const val VIEWMODEL_CATEGORY_KEY = "viewmodel_category"
    }
}
