package com.cytadex.ticketing.wallet.widget

/** Hides the display of stored value ui. */
data object HiddenStoredValue : StoredValueUiState {
    /**
     * Logs as "Hide", the same text as HiddenUiState, so logs alone don't tell the two apart.
     */
    override fun toString(): String = "Hide"
}
