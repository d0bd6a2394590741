package com.cytadex.feature.payment.viewmodel

import androidx.annotation.DrawableRes

/**
 * What the pay FAB shows: nothing, the plain button, or the button with the animated indicator of
 * an active wallet.
 */
sealed interface UiState {
    data object Collapsed : UiState

    data object Visible : UiState

    data class Expanded(@DrawableRes val animationResource: Int) : UiState
}
