/*
 * Works out whether the payment account is connected for the web shop payment context from
 * configuration. The result is exposed as a StateFlow that stays null until known or after a
 * failed calculation. While the flow is shared, a receiver registered with PaymentAccountManager
 * relaunches the calculation on each account update broadcast.
 */
package com.cytadex.payment.webshop

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.converter.PaymentAccountManager
import com.cytadex.commons.appdata.loadPart
import com.cytadex.extension.getAppDataManager
import com.cytadex.extension.getAppDataPartFlow
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import app.converters.ConfigKeys
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.h
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import config.AppConfiguration

/**
 * ViewModel for the web shop.
 * */
internal class WebShopViewModel(app: Application) : AndroidViewModel(app) {

    sealed class PaymentAccountState {
        data class Disconnected(val paymentContext: String) : PaymentAccountState()
        data object Connected : PaymentAccountState()
    }

    val configurationFlow = getAppDataPartFlow<AppConfiguration>(this, "CONFIGURATION")

    /**
     * Flow which emits the payment account state, null until it is calculated or if calculation failed.
     * */
    val paymentAccountState: StateFlow<PaymentAccountState?>

    /**
     * Both the subscription hook and the receiver write this state, and whichever launched
     * calculation finishes last wins.
     */
    private val mutablePaymentAccountState = MutableStateFlow<PaymentAccountState?>(null)

    /**
     * Receiver to re-calculate payment account state on payment account updates.
     * */
    private val paymentAccountUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModelScope.launch {
                mutablePaymentAccountState.value = calculatePaymentAccountState().getOrNull()
            }
        }
    }

    /**
     * Exceptions from loading configuration or the account, or from the !! below, become a failed
     * Result that callers turn into null.
     */
    private suspend fun calculatePaymentAccountState(): Result<PaymentAccountState> = runCatching {
        val config: AppConfiguration = getApplication<Application>().getAppDataManager().loadPart("CONFIGURATION")
        val paymentContext = config.get(ConfigKeys.PAYMENT_CONTEXT_WEB_SHOP)

        val payAccount = PaymentAccountManager.get().getPaymentAccount(false).await()

        // A null paymentContext reaches the !! only when hasContextStatus returns false, so that
        // case fails the Result instead of yielding Disconnected.
        if (PaymentAccount.hasContextStatus(payAccount, paymentContext, PaymentAccountContextStatus.CONNECTED)) PaymentAccountState.Connected else PaymentAccountState.Disconnected(paymentContext!!)
    }

    init {
        paymentAccountState = mutablePaymentAccountState.onSubscription {
            viewModelScope.launch {
                mutablePaymentAccountState.value = calculatePaymentAccountState().getOrNull()
            }
        }.onStart {
            // onStart runs before the upstream is collected, so the receiver is registered before
            // onSubscription triggers the first calculation.
            PaymentAccountManager.registerReceiver(
                    getApplication(), paymentAccountUpdatesReceiver
            )
        }.onCompletion {
            // Runs when WhileSubscribed cancels the upstream, five seconds after the last
            // collector is gone, or when viewModelScope is cancelled.
            PaymentAccountManager.unregisterReceiver(
                    getApplication(), paymentAccountUpdatesReceiver
            )
        }.h().stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = null
        )
    }
}
