package com.cytadex.ticketing.wallet.widget

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import com.cytadex.CytadexExecutors
import kotlinx.coroutines.flow.MutableStateFlow
import storedvalues.StoredValue
import app.resources9.ExecutorHolder

/**
 * An [AndroidViewModel] owns the data about stored value (for e.g by providing a [uiState]).
 *
 * @param application The parent application instance.
 */
class StoredValueViewModel(application: Application) : AndroidViewModel(application) {

    /** Holds a [Broadcast receiver] for listening to updates in wallet. */
    private val walletUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any wallet update broadcast rebuilds the state from a fresh stored value load.
            syncWallet(this@StoredValueViewModel)
        }
    }

    /** Upstream stored value ui state. */
    val uiState: MutableStateFlow<StoredValueUiState> = MutableStateFlow<StoredValueUiState>(HiddenStoredValue)

    /**
     * Registered for the whole view model lifetime and undone in onCleared.
     */
    init {
        // Listen for updates for stored values.
        ExecutorHolder.registerReceiver(getApplication(), walletUpdatesReceiver)
        // Initial sync so the stored value shows before any wallet update broadcast.
        syncWallet(this)
    }

    override fun onCleared() {
        super.onCleared()

        ExecutorHolder.unregisterReceiver(getApplication(), walletUpdatesReceiver)
    }

    companion object {

        /** Sync the new stored value. */
        @JvmStatic
        fun syncWallet(viewModel: StoredValueViewModel) {
            // If loading the wallet or its stored values fails, the stored value UI is hidden
            // rather than left stale.
            ExecutorHolder.getInstance().loadWallet(false)
                .onSuccessTask(CytadexExecutors.COMPUTATION) { it.loadStoredValues() }
                .addOnSuccessListener { viewModel.uiState.value = buildState(it) }
                .addOnFailureListener { viewModel.uiState.value = HiddenStoredValue }
        }

        /**
         * Build the current state from the synced stored values.
         *
         * @param storedValues The synced stored values.
         * @return The current stored value state.
         */
        private fun buildState(storedValues: List<StoredValue>?): StoredValueUiState {
            // A null or empty list hides the UI. Otherwise only the first value's amount is shown.
            val storedValue = storedValues?.firstOrNull() ?: return HiddenStoredValue

            return ShowStoredValue(
                storedValueAmount = storedValue.amount.toString(),
            )
        }
    }
}
