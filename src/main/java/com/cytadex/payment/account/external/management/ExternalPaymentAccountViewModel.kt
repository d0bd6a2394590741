/*
 * Keeps the screen state for the external payment account that belongs to the "payment_context"
 * value in the saved state. While the UI state is collected, a broadcast receiver is registered,
 * and each broadcast re-checks whether that context is connected in the payment account. Each
 * connection result is pushed into a shared flow. That flow is combined with the context to load
 * the account data, but only when the context is connected. A separate suspend call sends a logout
 * request for a given context.
 */
package com.cytadex.payment.account.external.management

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.cytadex.commons.request.BadResponseException
import com.cytadex.commons.request.execute
import com.cytadex.extension.requestContext2
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationExternalAccountLogoutRequest
import externalaccountmodel.ExternalAccountData
import externalaccountrequest.ExternalAccountRequest
import externalaccountrequest.ExternalAccountResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.Logger
import logoutrequest.RequestSendLogout
import logoutrequest.ResponseSendLogout
import app.converter.PaymentAccountManager
import paymentresources.PaymentStrings
import app.util3.Preconditions2

/**
 * ViewModel for displaying the external payment account of a payment context
 */
class ExternalPaymentAccountViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
) : AndroidViewModel(application) {

    /**
     * Every broadcast starts a fresh connection check. The receiver is registered only while
     * isConnectedFlow is being collected.
     */
    private val paymentAccountUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            calculatePaymentAccountState()
        }
    }
    
    /**
     * With no replay and a two-slot buffer that drops the oldest value, tryEmit never suspends.
     * Values emitted while no collector is subscribed are lost.
     */
    private val connectionUpdates = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 2,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Emits whether the current payment context is connected in the payment account
     */
    private fun calculatePaymentAccountState() {
        Logger.log("ExternalPaymentAccountViewModel", "calculatePaymentAccountState()")
        // Each call starts its own coroutine, so results from checks that overlap can arrive in
        // any order.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Any failure while fetching the account, including a failed task, becomes null. A
                // null account is then treated as not connected.
                val paymentAccount = runCatching { PaymentAccountManager.getInstance().getPaymentAccount(false).await() }.getOrNull()
                // This is true only if some context matches the saved payment context and its
                // status is CONNECTED. A matching context with another status gives false. A null
                // account or a null context list gives null, which is then emitted as false.
                val isConnected = paymentAccount?.let { account ->
                    account.contexts?.let { contexts ->
                        val paymentContext = savedStateHandle.get<String>("payment_context")
                        contexts.find { context ->
                            context.paymentContext == paymentContext &&
                                context.status == PaymentAccountContextStatus.CONNECTED
                        } != null
                    }
                }
                // tryEmit is used because the value is pushed from inside withContext rather than
                // from a suspending emit.
                connectionUpdates.tryEmit(isConnected ?: false)
            }
        }
    }

    /**
     * onSubscription runs the first check only after the collector is attached to the shared flow,
     * so its result is not dropped. onStart registers the receiver first, and onCompletion
     * unregisters it when collection ends.
     */
    private val isConnectedFlow: Flow<Boolean> = connectionUpdates
        .onSubscription {
            calculatePaymentAccountState()
        }
        .onStart {
            PaymentAccountManager.registerUpdatesReceiver(application, paymentAccountUpdatesReceiver)
        }
        .onCompletion {
            PaymentAccountManager.unregisterUpdatesReceiver(application, paymentAccountUpdatesReceiver)
        }

    /**
     * combine emits nothing until both sources have produced a value. It recomputes whenever the
     * connection state or a non-empty context changes.
     */
    private val externalAccountFlow: Flow<Result<ExternalAccountData>?> = combine(
        isConnectedFlow,
        // An empty payment context is skipped
        savedStateHandle.getStateFlow("payment_context", "").mapNotNull { it.ifEmpty { null } },
        ::updateExternalAccountData,
    )

    private suspend fun updateExternalAccountData(isConnected: Boolean, paymentContext: String): Result<ExternalAccountData>? {
        // Null means the context is not connected, so no request is sent.
        if (isConnected.not()) {
            return null
        }
        return loadExternalAccountData(paymentContext)
    }

    /**
     * UI state of the external payment account screen
     */
    val uiState: StateFlow<ExternalPaymentAccountState> = externalAccountFlow
        .map { result ->
            ExternalPaymentAccountState(accountDataResult = result)
        }
        .catch { exception ->
            emit(ExternalPaymentAccountState(accountDataResult = Result.failure(exception)))
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = ExternalPaymentAccountState.Loading
        )

    /**
     * Sends a logout request for the external account of the given payment context
     */
    suspend fun sendLogoutRequest(paymentContext: String): Result<Unit> = runCatching {
        // Building the request and any failure in executing it are caught by the surrounding
        // runCatching and returned as a failed Result.
        val request = RequestSendLogout(
            getApplication<Application>().requestContext2,
            PaymentStrings.server_path_app_server_secured_url,
            PaymentStrings.api_path_payment_external_logout,
            true,
            ResponseSendLogout::class.java,
        )
        Preconditions2.checkNotNull(paymentContext, "paymentContext")
        // The request body carries only the payment context.
        request.requestBody = MVPaymentRegistrationExternalAccountLogoutRequest(paymentContext)
        request.execute() // Use coroutine-based request
        // The response is ignored. Success is reported as Unit.
        Unit
    }

    /**
     * Helper: Load external account data
     */
    private suspend fun loadExternalAccountData(paymentContext: String): Result<ExternalAccountData> = runCatching {
        // Any thrown exception, including a missing account info, ends up as a failure Result.
        // This Result then flows into the UI state.
        Logger.log("ExternalPaymentAccountViewModel", "loadExternalAccountData: paymentContext=$paymentContext")
        /**
         * Create request
         */
        val request = ExternalAccountRequest(getApplication<Application>().requestContext2, paymentContext)

        /**
         * Get server response
         */
        val response = request.execute() as ExternalAccountResponse

        /**
         * Build data model
         */
        val accountInfo = response.accountInfo ?: throw BadResponseException("External account info should not be null.")
        // Account type name, last digits and logo come from the account info. The account name
        // comes from the top-level response.
        ExternalAccountData(
            accountInfo.accountTypeName,
            accountInfo.lastDigits,
            accountInfo.logoUrl,
            response.accountName
        )
    }

}
