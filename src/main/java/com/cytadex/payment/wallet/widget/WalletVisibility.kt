/*
 * Two-valued marker for whether something is shown or hidden.
 */
package com.cytadex.payment.wallet.widget

sealed interface WalletVisibility {
    data object Show : WalletVisibility
    data object Hide : WalletVisibility
}
