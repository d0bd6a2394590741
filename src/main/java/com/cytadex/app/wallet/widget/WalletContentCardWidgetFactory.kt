/*
 * Supplies a new WalletContentCardWidget each time create is called.
 */
package com.cytadex.app.wallet.widget

import android.content.Context
import androidx.fragment.app.Fragment
import app.adapter.plugins.FragmentCreator

class WalletContentCardWidgetFactory : FragmentCreator {
    override fun create(context: Context): Fragment = WalletContentCardWidget()
}
