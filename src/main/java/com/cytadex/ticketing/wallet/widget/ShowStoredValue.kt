package com.cytadex.ticketing.wallet.widget

/** Describes the showing stored value current ui state. */
data class ShowStoredValue internal constructor(
    val storedValueAmount: String,
) : StoredValueUiState {
    /**
     * Logs under the short name "Show" instead of the class name, still with the amount.
     */
    override fun toString(): String = "Show(storedValueAmount=$storedValueAmount)"
}
