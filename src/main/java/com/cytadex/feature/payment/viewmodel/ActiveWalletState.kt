package com.cytadex.feature.payment.viewmodel

/**
 * What the active part of the wallet holds, as WalletBridge.activeWalletStateFlow reports it.
 */
enum class ActiveWalletState {
    None,
    SingleTicket,
    MultipleTickets,
    MultipleTypes,
}
