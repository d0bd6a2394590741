/*
 * Derives the pay FAB's state from the user's metro, that metro's PAY_ENABLED option and the
 * active wallet state. Each new metro id switches to that metro's option stream and drops the
 * previous one. The option is combined with the latest wallet state and held as a StateFlow that
 * starts at Collapsed.
 */
package com.cytadex.feature.payment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.BooleanOption
import app.res.WalletBridge
import com.cytadex.app.R
import com.cytadex.data.configuration.ConfigurationRepository
import com.cytadex.domain.gtfs.metro.UserMetroIdStreamUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * The pay FAB shows only where the user's metro enables paying; an active wallet adds its
 * animated indicator.
 */
class PayFabViewModel(
    configurationRepository: ConfigurationRepository,
    walletBridge: WalletBridge,
    metroIdStreamUseCase: UserMetroIdStreamUseCase,
) : ViewModel() {

    private val isPayEnabled = BooleanOption(key = "PAY_ENABLED", defaultValue = false)

    /**
     * Sharing stops five seconds after the last collector leaves, so a short gap between
     * collectors does not restart the upstream flows.
     */
    val uiState: StateFlow<UiState> = metroIdStreamUseCase.metroIdStream()
        .flatMapLatest { configurationRepository.getConfigurationKeyStream(it, isPayEnabled) }
        .combine(walletBridge.activeWalletStateFlow, ::calculateUiState)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), UiState.Collapsed)

    private fun calculateUiState(payEnabled: Boolean?, walletState: ActiveWalletState): UiState = when {
        // A null option value hides the FAB just as false does. For example, enabled with wallet
        // None gives Visible, and enabled with SingleTicket gives Expanded.
        payEnabled != true -> UiState.Collapsed
        walletState == ActiveWalletState.None -> UiState.Visible
        else -> UiState.Expanded(R.drawable.avd_pay_fab_active_wallet)
    }
}
