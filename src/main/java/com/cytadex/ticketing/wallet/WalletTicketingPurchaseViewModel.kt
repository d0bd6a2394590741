/*
 * Decides whether the wallet shows a ticketing purchase widget and which options it offers. The
 * ticketing configuration, the wallet UI configuration and the stored value statuses are combined
 * into one UiState, held in widgetStateFlow. refreshWalletTicketing reloads the statuses when the
 * combine subscribes and whenever the broadcast receiver fires. It writes them into
 * storedValueStatuses, which feeds the combine again. The receiver is registered in init and
 * unregistered in onCleared.
 */
package com.cytadex.ticketing.wallet

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.payment.ticketing.TicketingAgencyCapabilitiesUi
import app.payment.ticketing.createCapabilityUi
import app.resources9.ExecutorHolder
import app.resources.R
import com.cytadex.CytadexExecutors
import com.cytadex.extension.getAppDataPartFlow
import com.cytadex.core.model.image.ResourceImage
import com.cytadex.payment.configuration.TicketingAgencyCapability
import com.cytadex.ticketing.purchase.storedvalue.PayAsYouGoPurchaseIntent
import com.cytadex.ticketing.purchase.storedvalue.PurchaseStoredValueIntent
import com.cytadex.ticketing.protocol.PurchaseTicketIntent
import com.cytadex.ticketing.storedvalue.StoredValueStatus
import walletui.TicketingConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn

class WalletTicketingPurchaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Only these capabilities can produce a row, and their order here sets the order of the shown
     * options, whatever order the configuration lists them in.
     */
    private val supportedCapabilities = listOf(TicketingAgencyCapability.STORED_VALUE, TicketingAgencyCapability.TICKETS)

    /**
     * Null means no statuses are known: not yet loaded, loaded empty, or failed to load.
     */
    val storedValueStatuses = MutableStateFlow<List<StoredValueStatus>?>(null)

    /**
     * A missing or failed configuration part becomes null, which hides the widget.
     */
    private val ticketingConfigurationFlow = getAppDataPartFlow<TicketingConfiguration>("TICKETING_CONFIGURATION").map {
        it.getOrNull()
    }

    private val walletUiConfigurationFlow = getAppDataPartFlow<TicketingAgencyCapabilitiesUi>("WALLET_UI_CONFIGURATION").map {
        it.getOrNull()
    }

    val widgetStateFlow: StateFlow<UiState> = combine(
        ticketingConfigurationFlow,
        walletUiConfigurationFlow,
        // Reload the stored value statuses whenever a collector subscribes
        storedValueStatuses.onSubscription {
            // stateIn keeps upstream alive for 5 seconds after the last subscriber leaves, so a
            // collector returning within that window does not trigger another reload.
            refreshWalletTicketing()
        },
    ) { ticketingConfiguration, walletUiConfiguration, storedValueStatuses ->
        ticketingConfiguration ?: return@combine WalletHideState

        // A single UNLIMITED status hides the widget, but a null list compares false here and
        // leaves the widget shown.
        if (storedValueStatuses?.any { it == StoredValueStatus.UNLIMITED } == true) {
            return@combine WalletHideState
        }

        val context = getApplication<Application>()

        // Example: configuration capabilities [TICKETS, STORED_VALUE] yield the stored value row,
        // then the ticket row, while [TICKETS] yields only the ticket row.
        val supportedTypes = supportedCapabilities.filter {
            ticketingConfiguration.capabilities.contains(it)
        }.mapNotNullTo(ArrayList<WalletTicketingPurchaseListItem>()) {
            // Null when there is no wallet UI configuration or no entry for this capability, and
            // createCapabilityUi then gets null together with the bundled image and strings.
            val capabilityConfig = walletUiConfiguration?.capabilities?.find { walletUiCapability ->
                walletUiCapability.capability == it
            }

            when (it) {
                TicketingAgencyCapability.PAY_AS_YOU_GO -> WalletTicketingPurchaseListItem(
                    capabilityUi =
                    createCapabilityUi(
                        capabilityConfig,
                        ResourceImage(R.drawable.img_wallet_purchase_pay_as_you_go_60),
                        context.getString(R.string.payment_pay_as_you_go),
                        context.getString(R.string.payment_passes_explanation),
                    ),
                    purchaseIntent = PayAsYouGoPurchaseIntent(null),
                    clickAnalyticsType = "pay_as_you_go_clicked",
                )
                TicketingAgencyCapability.STORED_VALUE -> WalletTicketingPurchaseListItem(
                    capabilityUi =
                    createCapabilityUi(
                        capabilityConfig,
                        ResourceImage(R.drawable.img_wallet_purchase_add_stored_value_60),
                        context.getString(R.string.payment_stored_value),
                        context.getString(R.string.payment_stored_value_explanation),
                    ),
                    purchaseIntent = PurchaseStoredValueIntent(null),
                    clickAnalyticsType = "stored_value_clicked",
                )
                TicketingAgencyCapability.TICKETS -> WalletTicketingPurchaseListItem(
                    capabilityUi =
                    createCapabilityUi(
                        capabilityConfig,
                        ResourceImage(R.drawable.img_wallet_purchase_ticket_60),
                        context.getString(R.string.wallet_buy_tickets_cta),
                        context.getString(R.string.wallet_buy_ticket_subtitle),
                    ),
                    purchaseIntent = PurchaseTicketIntent(null),
                    clickAnalyticsType = "ticket_clicked",
                )
                else -> null
            }
        }

        // Falls back to the default title whenever this yields null, for example when the wallet
        // UI configuration is absent.
        val headerText = walletUiConfiguration?.let {
            walletUiConfiguration.subtitle
        } ?: context.getString(R.string.wallet_purchase_title)

        // With no matching capability there is nothing to offer, so the widget hides even though
        // the configuration loaded.
        if (supportedTypes.isEmpty()) {
            return@combine WalletHideState
        }

        // Collectors see the initial WalletHideState until all three sources have emitted and the
        // combine produces a value.
        WalletShowState(supportedTypes, headerText)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), WalletHideState)

    private val walletUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshWalletTicketing()
        }
    }

    /**
     * Must stay below the receiver declaration: Kotlin runs initializers in order, so the receiver
     * would not be assigned yet if this block came first.
     */
    init {
        ExecutorHolder.registerReceiver(getApplication<Application>(), walletUpdatesReceiver)
    }

    /**
     * Loads the wallet, then its stored values on the computation executor, and publishes their
     * statuses. A null or empty result and a reported failure both reset the statuses to null,
     * which lifts any UNLIMITED hiding.
     */
    private fun refreshWalletTicketing() {
        ExecutorHolder.getInstance()
            .loadWallet(false)
            .onSuccessTask(CytadexExecutors.COMPUTATION) { it.loadStoredValues() }
            .addOnSuccessListener { result ->
                if (result != null && result.isNotEmpty()) {
                    val newValue = result.map { it.status }
                    storedValueStatuses.value = newValue
                } else {
                    storedValueStatuses.value = null
                }
            }
            .addOnFailureListener {
                storedValueStatuses.value = null
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the receiver registered in init, so broadcasts stop reaching this view model
        // once it is cleared.
        ExecutorHolder.unregisterReceiver(getApplication<Application>(), walletUpdatesReceiver)
    }
}
