/*
 * Publishes the wallet tab content card as a Show or Hide state: a non-null card becomes Show, and
 * null becomes Hide.
 */
package com.cytadex.app.wallet.widget

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.cytadex.app.gcm.popup.rate.IndexedSupplier
import com.cytadex.braze.contentcards.WalletTabContentCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

class WalletContentCardViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * flatMapLatest emits exactly one state per upstream card; stateIn starts with Hide, and
     * WhileSubscribed(1000) keeps the upstream running for one second after the last collector
     * leaves.
     */
    @Suppress("UNCHECKED_CAST")
    val state =
        (lazy(IndexedSupplier(1)).value as Flow<WalletTabContentCard?>)
            .flatMapLatest { card ->
                flowOf(
                    card?.let { CardState.Show(card) } ?: CardState.Hide,
                )
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(1000),
                CardState.Hide,
            )

    sealed interface CardState {
        data object Hide : CardState

        // Carries the non-null card to render.
        data class Show(val card: WalletTabContentCard) : CardState
    }
}
