/*
 * Supplies a new, argument-free TodRideWalletPurchaseWidget whenever the plugin asks for a
 * fragment.
 */
package com.cytadex.app.tod.wallet.widget

import android.content.Context
import androidx.fragment.app.Fragment
import app.adapter.plugins.FragmentCreator

class TodRideWalletFragmentFactory: FragmentCreator {
    override fun create(context: Context): Fragment {
        return TodRideWalletPurchaseWidget()
    }
}
