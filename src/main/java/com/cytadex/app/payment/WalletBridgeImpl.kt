/*
 * Keeps the items of the active wallet category in a state flow and exposes them as a summary
 * state for callers. A shared flow built on that state registers a broadcast receiver when sharing
 * starts, and every broadcast triggers a reload. The receiver is unregistered when sharing stops.
 * The mapped state flow reduces the current list to none, a single ticket, multiple tickets or
 * mixed types.
 */
package com.cytadex.app.payment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.cytadex.app.CytadexAppApplication
import com.cytadex.app.home.wallet.WalletActivity2
import com.cytadex.app.mot.model.MotActivation
import com.cytadex.feature.payment.viewmodel.ActiveWalletState
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.ticketing.ticket.Ticket
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn
import logging.Logger
import app.adapter.plugins.WalletItem
import app.adapter.plugins.WalletManager
import app.res.WalletBridge

class WalletBridgeImpl : WalletBridge {

    /**
     * Uses the handler key, so coroutines treat this element as the exception handler for the
     * sharing scope and log uncaught errors.
     */
    private class ErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.error("WalletBridgeImpl", exception, null)
        }
    }

    /**
     * Any broadcast this receiver gets triggers a full reload, whatever the intent contains.
     */
    private val walletUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadActiveWallet(this@WalletBridgeImpl)
        }
    }

    /**
     * Starts empty, so collectors see None until the first load succeeds.
     */
    private val activeWalletItems = MutableStateFlow<List<WalletItem>>(emptyList())

    // Reloads the active wallet on subscription and listens to wallet updates while collected
    private val activeWalletItemsFlow: SharedFlow<List<WalletItem>> = activeWalletItems
        .onSubscription { loadActiveWallet(this@WalletBridgeImpl) }
        .onStart {
            // onStart wraps onSubscription, so the receiver is registered before the first load is
            // requested. Both run when shareIn starts collecting upstream.
            WalletManager.registerReceiver(
                CytadexAppApplication.getInstance(),
                walletUpdatesReceiver,
                WalletCategory.ACTIVE
            )
        }
        .onCompletion {
            // Runs when sharing stops, which is 5 seconds after the last collector leaves. It
            // unregisters the same receiver instance.
            WalletManager.unregisterReceiver(CytadexAppApplication.getInstance(), walletUpdatesReceiver)
        }
        .shareIn(
            CoroutineScope(Dispatchers.Main + SupervisorJob() + ErrorHandler(CoroutineExceptionHandler)),
            SharingStarted.WhileSubscribed(5000L),
            1
        )

    /**
     * Example: [Ticket, MotActivation] gives MultipleTickets, [Ticket] gives SingleTicket and
     * [Ticket, other] gives MultipleTypes.
     */
    override val activeWalletStateFlow: Flow<ActiveWalletState>
        get() = activeWalletItemsFlow.map { wallet ->
            when {
                wallet.isEmpty() -> ActiveWalletState.None
                // This must come before the single-ticket case, or a list of two tickets would
                // match SingleTicket.
                wallet.all { it.content is Ticket || it.content is MotActivation } && wallet.size > 1 -> ActiveWalletState.MultipleTickets
                wallet.all { it.content is Ticket || it.content is MotActivation } -> ActiveWalletState.SingleTicket
                else -> ActiveWalletState.MultipleTypes
            }
        }

    override fun startWalletActivity(context: Context) {
        context.startActivity(WalletActivity2.createIntent(context))
    }

    companion object {

        /**
         * A failed load clears the list instead of keeping stale items. The state flow drops equal
         * lists, so reloads that return the same items emit nothing.
         */
        private fun loadActiveWallet(impl: WalletBridgeImpl) {
            WalletManager.getInstance().loadCategory(WalletCategory.ACTIVE, false)
                .addOnSuccessListener { items -> impl.activeWalletItems.value = items }
                .addOnFailureListener { impl.activeWalletItems.value = emptyList() }
        }
    }
}
