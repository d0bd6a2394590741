/*
 * Singleton UI state telling the wallet purchase widget to stay hidden.
 */
package com.cytadex.ticketing.wallet

object WalletHideState : UiState {
    override fun equals(other: Any?): Boolean = this === other || other is WalletHideState

    override fun hashCode(): Int = -2070361213

    override fun toString(): String = "Hide"
}
