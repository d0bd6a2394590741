/*
 * UI state that shows the widget with its purchase options and header text.
 */
package com.cytadex.ticketing.wallet

data class WalletShowState(val supportedTypes: ArrayList<WalletTicketingPurchaseListItem>, val widgetHeaderText: String) : UiState {
    override fun toString(): String = "Show(supportedTypes=$supportedTypes, widgetHeaderText=$widgetHeaderText)"
}
