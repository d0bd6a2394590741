package com.cytadex.ticketing.wallet.widget

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.CytadexExecutors
import com.cytadex.extension.getAppDataPartFlow
import com.cytadex.payment.configuration.TicketingAgencyCapability
import com.cytadex.ticketing.storedvalue.StoredValueStatus
import walletui.TicketingConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import logging.Logger
import storedvalues.StoredValue
import app.resources9.ExecutorHolder

/**
 * An [AndroidViewModel] owns the data for the pay as you go card (for e.g by providing a [uiState]).
 *
 * @param application The parent application instance.
 */
class PayAsYouGoViewModel(application: Application) : AndroidViewModel(application) {

    /** Collect the current ticketing configuration. */
    private val ticketingConfiguration = getAppDataPartFlow<TicketingConfiguration>("TICKETING_CONFIGURATION")
        .map { it.getOrNull() }

    /** Holds a [Broadcast receiver] for listening to updates in wallet. */
    private val walletUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any wallet update broadcast triggers a fresh load of the stored values.
            syncWallet(this@PayAsYouGoViewModel)
        }
    }

    /** Holds the latest stored values of the user wallet, null until they are synced. */
    private val storedValues = MutableStateFlow<List<StoredValue>?>(null)

    /** The pay as you go card ui state. */
    val uiState: StateFlow<PayAsYouGoUiState> = ticketingConfiguration
        .combine(storedValues.onSubscription { syncWallet(this@PayAsYouGoViewModel) }, ::calculateUiState)
        .catch { e ->
            Logger.e(TAG, e, "Failed to calculate wallet pay as you go ui state!")
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), HiddenUiState)

    /**
     * Registered for the whole view model lifetime and undone in onCleared.
     */
    init {
        // Listen for updates for stored values.
        ExecutorHolder.registerReceiver(getApplication(), walletUpdatesReceiver)
    }

    /** Calculate pay as you go wallet [uiState] according to passed [storedValues] and [ticketingConfiguration]. */
    private fun calculateUiState(
        ticketingConfiguration: TicketingConfiguration?,
        storedValues: List<StoredValue>?,
    ): PayAsYouGoUiState {
        // A missing ticketing configuration hides the card, whatever the stored values are.
        if (ticketingConfiguration == null) {
            return HiddenUiState
        }

        val ticketingAgencyCapability = ticketingConfiguration.capabilities

        // Agencies without pay as you go never show the card, even when stored values exist.
        if (TicketingAgencyCapability.PAY_AS_YOU_GO !in ticketingAgencyCapability) {
            return HiddenUiState
        }

        // If [storedValues] is null then we might be in the middle value fetching.
        if (storedValues.isNullOrEmpty()) {
            // Both "not synced yet" (null) and "synced but none" (empty) show NoStoredValue.
            return NoStoredValue
        }

        // Only the first stored value is shown and any others are ignored. The list is non-empty
        // here.
        val storedValue = storedValues.first()

        // An unlimited value has no amount to display, so only its icon is passed.
        return if (storedValue.status == StoredValueStatus.UNLIMITED) {
            UnlimitedStoredValue(
                icon = storedValue.agency.getImage(),
            )
        } else {
            RegularStoredValue(
                amount = storedValue.amount.toString(),
                icon = storedValue.agency.getImage(),
            )
        }
    }

    companion object {
        private const val TAG = "PayAsYouGoViewModel"

        /**
         * Lets Java callers reach this as a static method. The target view model is passed in
         * explicitly.
         */
        @JvmStatic
        fun syncWallet(viewModel: PayAsYouGoViewModel) {
            // Runs the stored value load on the computation executor. A failure stores an empty
            // list, so the card leaves the null "not synced" state and shows NoStoredValue.
            ExecutorHolder.getInstance().loadWallet(false)
                .onSuccessTask(CytadexExecutors.COMPUTATION) { it.loadStoredValues() }
                .addOnSuccessListener { viewModel.storedValues.value = it }
                .addOnFailureListener { viewModel.storedValues.value = emptyList() }
        }
    }

    /**
     * Unregistering stops the receiver, which holds this view model, from outliving it.
     */
    override fun onCleared() {
        super.onCleared()

        ExecutorHolder.unregisterReceiver(getApplication(), walletUpdatesReceiver)
    }
}
