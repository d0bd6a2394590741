/*
 * Supplies a wallet join banner only when the user has no payment account, otherwise no widget.
 */
package com.cytadex.payment.wallet.widget

import app.converter.PaymentAccountManager

class WalletBannerProvider : WalletWidgetFactory {
    override fun createWidget(): WalletJoinBannerFragment? =
        if (PaymentAccountManager.getInstance().hasPaymentAccount()) null
        else WalletJoinBannerFragment()
}
