/*
 * Decides whether the wallet purchase widget is hidden, shown as disconnected or shown as
 * connected with a web shop URL. It combines two inputs. One is the configuration, loaded once on
 * IO and shared with replay. The other is the payment account, held in a state flow that is
 * refetched on subscription and on every broadcast the receiver gets. The combined result is
 * deduplicated and exposed as a StateFlow that starts at Hide and stops its upstream work five
 * seconds after the last collector leaves.
 */
package com.cytadex.app.wallet.widget

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.commons.appdata.AppDataParts
import com.cytadex.commons.appdata.loadAppDataParts
import com.cytadex.extension.ownerAppDataManager
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.cytadex.payment.webshop.sendWebShopUrlRequest
import config.AppConfiguration
import app.converters.ConfigKeys
import crash.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import logging.Logger
import app.converter.PaymentAccountManager
import kotlinx.coroutines.tasks.await

class ArrivaWalletPurchaseWidgetViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The intent contents are ignored; every broadcast just triggers a refetch.
     */
    private val paymentAccountUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updatePaymentAccount()
        }
    }

    private val paymentAccount: MutableStateFlow<PaymentAccount?> = MutableStateFlow(null)

    private var paymentAccountRequest = 0

    val uiState: StateFlow<WalletPaymentState>

    init {
        // The receiver is registered only while the payment account flow is collected
        val paymentAccountFlow =
            paymentAccount
                .onSubscription {
                    // Runs for each new subscriber, so every collection fetches a fresh account
                    // instead of relying only on the cached value.
                    updatePaymentAccount()
                }
                .onStart {
                    PaymentAccountManager.register(
                        getApplication<Application>(),
                        paymentAccountUpdatesReceiver
                    )
                }
                .onCompletion {
                    PaymentAccountManager.unregister(
                        getApplication<Application>(),
                        paymentAccountUpdatesReceiver
                    )
                }

        val requiredDataFlow =
            flow {
                val appDataManager = ownerAppDataManager
                // Only the configuration part is requested, and calculateUiState reads it back
                // under the same CONFIGURATION key.
                emit(appDataManager.loadAppDataParts(setOf(CONFIGURATION)))
            }
                .flowOn(Dispatchers.IO)
                .catch {
                    Logger.i(
                        TAG,
                        it,
                        "failed to load arriva wallet purchase required data."
                    )

                    CrashReporter.instance().report(it)
                }
                .shareIn(
                    scope = viewModelScope,
                    SharingStarted.WhileSubscribed(5_000),
                    replay = 1
                )

        // The account side emits null at once because it is a StateFlow, so a state can be
        // computed before the first account fetch finishes.
        uiState = combine(requiredDataFlow, paymentAccountFlow, ::calculateUiState)
            .distinctUntilChanged()
            .catch {
                Logger.d(
                    TAG,
                    it,
                    "Failed to calculate arriva wallet purchase ui state!"
                )
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = WalletPaymentState.Hide
            )
    }

    private suspend fun calculateUiState(
        params: AppDataParts,
        paymentAccount: PaymentAccount?
    ): WalletPaymentState {
        // A missing configuration hides the widget.
        val configuration = params[CONFIGURATION] as AppConfiguration? ?: return WalletPaymentState.Hide
        val accountId = configuration.get(ConfigKeys.WALLET_PURCHASE_PAYMENT_CONTEXT)
        // A null flag throws here, and the catch on uiState logs the error.
        val shouldShow = configuration.get(ConfigKeys.WALLET_PURCHASE_WIDGET_ENABLED)!!
        if (!shouldShow) return WalletPaymentState.Hide

        // Checks the configured context id against the current account, which is null until a
        // fetch succeeds.
        val isConnected = PaymentAccount.hasContextStatus(
            paymentAccount,
            accountId,
            PaymentAccountContextStatus.CONNECTED
        )
        if (!isConnected) {
            // If the configuration has no context id, accountId!! throws and is handled by the
            // same catch.
            return WalletPaymentState.Disconnected(
                defaultPaymentContext = accountId!!,
                paymentAccountContextStatus = paymentAccount?.getPaymentContextStatus(accountId)
            )
        }

        // Suspends on the web shop request each time a connected state is calculated.
        val webshopUrl = sendWebShopUrlRequest(getApplication<Application>())
        return WalletPaymentState.Connected(webShopUrl = webshopUrl)
    }

    private fun updatePaymentAccount() {
        // Each broadcast starts its own fetch, and only the most recently started one sets the value.
        val request = ++paymentAccountRequest
        viewModelScope.launch {
            // Any failure clears the current payment account
            val account =
                runCatching {
                    val paymentAccountTask = PaymentAccountManager.getInstance().getPaymentAccount(false)
                    paymentAccountTask.await()
                }.getOrNull()
            // For example, fetches 1 and 2 start and fetch 1 finishes last: 1 differs from 2, so
            // its result is dropped.
            if (request == paymentAccountRequest) paymentAccount.value = account
        }
    }

    companion object {
        private const val TAG = "ArrivaWalletPurchaseViewModel"

        /**
         * Key under which loadAppDataParts returns the configuration.
         */
        private const val CONFIGURATION = "CONFIGURATION"
    }
}
