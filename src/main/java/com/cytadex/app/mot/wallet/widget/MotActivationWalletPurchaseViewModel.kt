/*
 * Builds the screen state from three sources: app data parts loaded once off the main thread, the
 * current payment account, and the list of route type data. The account and route type sources are
 * each a MutableStateFlow that a coroutine in viewModelScope refills. When collection starts, a
 * broadcast listener is registered; each subscription triggers a load, each broadcast triggers a
 * reload, and the listener is removed when collection ends. combine emits only after every source
 * has a value, and failed loads fall back to null or an empty list instead of failing the flow.
 */
package com.cytadex.app.mot.wallet.widget

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.tasks.Tasks
import com.cytadex.CytadexExecutors
import com.cytadex.app.mot.protocol.GetMotUserActivationsRequest
import com.cytadex.commons.appdata.AppDataParts
import com.cytadex.commons.appdata.loadAppDataParts
import com.cytadex.extension.ownerAppDataManager
import com.cytadex.payment.account.model.PaymentAccount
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
import kotlinx.coroutines.tasks.await
import logging.Logger
import app.crypto.adapters.MotRouteTypeDataManager
import app.converter.PaymentAccountManager

internal class MotActivationWalletPurchaseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Any broadcast delivered here starts a fresh load; results arrive through routeTypes rather
     * than being returned.
     */
    private val motUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadRouteTypeData()
        }
    }

    /**
     * Starts empty, so the screen can be calculated with no route types before the first load
     * finishes.
     */
    private val routeTypes = MutableStateFlow<List<RouteTypeData>>(emptyList())

    private val routeTypeDataFlow = routeTypes
        .onSubscription {
            // Runs after the subscriber is attached, so the value set by this load reaches it.
            loadRouteTypeData()
        }
        .onStart {
            MotRouteTypeDataManager.registerListener(getApplication<Application>(), motUpdatesReceiver)
        }
        .onCompletion {
            LocalBroadcastManager.getInstance(getApplication<Application>()).unregisterReceiver(motUpdatesReceiver)
        }

    private val paymentAccountUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updatePaymentAccount()
        }
    }

    /**
     * Stays null until a load completes; a failed load also leaves null.
     */
    private val paymentAccount = MutableStateFlow<PaymentAccount?>(null)

    private val paymentAccountFlow = paymentAccount
        .onSubscription {
            updatePaymentAccount()
        }
        .onStart {
            PaymentAccountManager.register(getApplication<Application>(), paymentAccountUpdatesReceiver)
        }
        .onCompletion {
            PaymentAccountManager.unregister(getApplication<Application>(), paymentAccountUpdatesReceiver)
        }

    // App data parts the screen depends on
    private val requiredData = flow {
        emit(
            ownerAppDataManager.loadAppDataParts(
                setOf("CONFIGURATION", "METRO_CONTEXT", "MOT_SUPPORT_VALIDATOR"),
            ),
        )
    }.flowOn(Dispatchers.Default).catch { exception ->
        Logger.i(
            "MotActivationWalletPurchaseViewModel",
            exception,
            "failed to load mot wallet purchase required data.",
        )
        // After an error the flow ends without emitting, so combine never produces a value and
        // uiState keeps its initial UiState.
        CrashReporter.getInstance().recordException(exception)
    }

    /**
     * The replay cache keeps the loaded parts, so a later collector receives them at once.
     */
    internal val uiState: StateFlow<UiState> = combine(
        requiredData.shareIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            replay = 1,
        ),
        paymentAccountFlow,
        routeTypeDataFlow,
        ::calculateUiState,
    ).distinctUntilChanged().catch { exception ->
        // Some exception occurred while calculating the state of the screen
        Logger.e(
            "MotActivationWalletPurchaseViewModel",
            exception,
            "Failed to calculate mot wallet purchase ui state!",
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        UiState,
    )

    private fun calculateUiState(
        appDataParts: AppDataParts,
        account: PaymentAccount?,
        routeTypeData: List<RouteTypeData>,
    ): UiState = UiState

    private fun loadRouteTypeData() {
        viewModelScope.launch {
            // Any failure, including one raised by await, becomes an empty list, which replaces
            // the current route types.
            val newRouteTypeData = runCatching {
                val motRouteTypeDataManager = MotRouteTypeDataManager.getInstance()
                motRouteTypeDataManager.requestRouteTypeData(
                    GetMotUserActivationsRequest.Source.CURRENT,
                    motRouteTypeDataManager.routeTypeFilter,
                    motRouteTypeDataManager.sourceId,
                ).onSuccessTask(CytadexExecutors.COMPUTATION) { routeTypeData ->
                    Tasks.forResult(routeTypeData.toList())
                }.await()
            }.getOrDefault(emptyList())

            routeTypes.value = newRouteTypeData
        }
    }

    private fun updatePaymentAccount() {
        viewModelScope.launch {
            val paymentAccount = runCatching {
                // Any failure turns into null, which clears a previously loaded account.
                PaymentAccountManager.getInstance().getPaymentAccount(false).await()
            }.getOrNull()

            // The qualified this is needed because the local val shadows the property of the same
            // name.
            this@MotActivationWalletPurchaseViewModel.paymentAccount.value = paymentAccount
        }
    }
}
