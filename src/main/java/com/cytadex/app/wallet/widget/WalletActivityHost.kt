package com.cytadex.app.wallet.widget

import android.content.Context
import android.content.Intent
import com.cytadex.payment.wallet.WalletCategory
import com.cytadex.payment.wallet.center.WalletItemsListActivity

/** The wallet's screens that the my-wallet widget's headers open: the list of one category's items. */
object WalletActivityHost {
    fun newActiveItemsIntent(context: Context): Intent =
        WalletItemsListActivity.createStartIntent(context, WalletCategory.ACTIVE)

    fun newFutureItemsIntent(context: Context): Intent =
        WalletItemsListActivity.createStartIntent(context, WalletCategory.FUTURE)
}
