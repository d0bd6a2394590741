package com.cytadex.ticketing.wallet.widget

/** Describes the stored value card isn't visible. */
data object HiddenUiState : PayAsYouGoUiState {
    /**
     * Logs as "Hide", the same text as HiddenStoredValue, so logs alone don't tell the two apart.
     */
    override fun toString(): String = "Hide"
}
