/*
 * Builds the UI state of a widget that offers inter-city ticket purchases as one StateFlow. It
 * combines the configuration, ticketing configuration and metro context with a signal that says
 * whether the wallet is empty. A broadcast receiver registered at construction reloads wallet
 * items on each wallet update, and loadWalletItems pushes the result into refreshFlow, which feeds
 * the combine. The receiver is unregistered in onCleared.
 */
package com.cytadex.ticketing.wallet.widget

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Tasks
import com.cytadex.MetroContext
import com.cytadex.abtesting.ABTestGroup
import com.cytadex.configuration.Configuration
import com.cytadex.extension.getFlowForKey
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.ticketing.configuration.TicketingAgencyCapability
import com.cytadex.ticketing.configuration.TicketingConfiguration
import wallet.WalletManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import resources.R

/** The view-model of the inter-city wallet purchase widget, containing all the UI state of the widget. */
class InterCityWalletPurchaseViewModel(application: Application) : AndroidViewModel(application) {

    /** Title resources by metro id. */
    private val titleResIdsByAgency = mapOf(
        1 to R.string.payments_intercity_buy_tickets_israel,
        141 to R.string.payments_intercity_buy_tickets_brazil,
    )

    private val walletUpdatesReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            // Each wallet broadcast triggers a fresh query, so the emptiness flag follows changes
            // to active and future items.
            override fun onReceive(context: Context, intent: Intent) {
                loadWalletItems()
            }
        }

    init {
        WalletManager.registerReceiver(getApplication(), walletUpdatesReceiver, WalletCategory.ACTIVE, WalletCategory.FUTURE)
    }

    /**
     * With no replay, a value emitted while nothing collects is lost, which is why a reload runs
     * on each subscription. Two extra slots with DROP_OLDEST make tryEmit always succeed, and a
     * slow collector sees the newest results.
     */
    private val refreshFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /** The UI state of the widget. */
    val uiState: StateFlow<UiState>

    /**
     * Combine waits until every source has emitted once, so uiState stays EmptyUiState until the
     * first wallet load completes. WhileSubscribed(5000) keeps the upstream alive for five seconds
     * after the last collector leaves. A later resubscription triggers another reload.
     */
    init {

        // Reloads the wallet items whenever a collector subscribes; the results are emitted through refreshFlow
        val isWalletEmptyFlow = refreshFlow.onSubscription { loadWalletItems() }

        val configurationFlow = getFlowForKey("CONFIGURATION").map { it.getOrNull() }
        val ticketingConfigurationFlow =
            getFlowForKey("TICKETING_CONFIGURATION").map { it.getOrNull() }
        val metroContextFlow = getFlowForKey("METRO_CONTEXT").map { it.getOrNull() }

        // Combine all flows
        uiState = combine(
            configurationFlow,
            ticketingConfigurationFlow,
            metroContextFlow,
            isWalletEmptyFlow,
            ::calculateUiState
        ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), EmptyUiState)
    }

    private fun loadWalletItems() {
        val activeWalletItems = WalletManager.getInstance().getWalletItems(WalletCategory.ACTIVE, false)
        val futureWalletItems = WalletManager.getInstance().getWalletItems(WalletCategory.FUTURE, false)

        // Once both requests finished, publish whether the wallet holds no active or future items
        Tasks.whenAllComplete(activeWalletItems, futureWalletItems)
            .addOnCompleteListener {
                // A failed request counts as empty. If the active request fails and the future
                // request returns one item, the result is false. If both requests fail, the result
                // is true.
                val isWalletEmpty = listOf(activeWalletItems, futureWalletItems).all { task ->
                    !task.isSuccessful || task.result.isNullOrEmpty()
                }
                refreshFlow.tryEmit(isWalletEmpty)
            }
    }

    private fun calculateUiState(
        configuration: Configuration?,
        ticketingConfiguration: TicketingConfiguration?,
        metroContext: MetroContext?,
        isWalletEmpty: Boolean,
    ): UiState {
        // The widget stays hidden unless a ticketing configuration exists and lists the INTERCITY
        // capability.
        if (ticketingConfiguration == null ||
            ticketingConfiguration.capabilities.contains(TicketingAgencyCapability.INTERCITY).not()
        ) {
            return EmptyUiState
        }

        // An agency id of 1 or 141 picks that agency's title. Any other id, or a null metro
        // context, falls back to the generic title.
        val titleResId = titleResIdsByAgency[metroContext?.agency?.id?.value]
            ?: R.string.payments_intercity_buy_tickets

        // A missing configuration or group is treated as CONTROL.
        val abTestGroup = configuration?.getAbTestGroup(InterCityWalletAbTest.KEY) ?: ABTestGroup.CONTROL

        // The control group gets the title only, with the wallet flag forced to false. Other
        // groups add the "new" label and pass the real emptiness flag.
        return if (abTestGroup == ABTestGroup.CONTROL) {
            VisibleUiState(titleResId, null, false)
        } else {
            VisibleUiState(titleResId, R.string.wallet_intercity_new, isWalletEmpty)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This matches the registration in init, so broadcasts stop reaching this cleared
        // view-model.
        WalletManager.unregisterReceiver(getApplication(), walletUpdatesReceiver)
    }
}
