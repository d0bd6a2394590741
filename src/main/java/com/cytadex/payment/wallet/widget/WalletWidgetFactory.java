/*
 * Supplies the join-banner fragment that the wallet section shows to unregistered users.
 */
package com.cytadex.payment.wallet.widget;

public interface WalletWidgetFactory
{
    WalletJoinBannerFragment createWidget();
}
