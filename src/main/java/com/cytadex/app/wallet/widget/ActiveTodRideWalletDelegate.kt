/*
 * Makes the wallet row for an active TodRide: createViewHolder inflates its layout into a
 * SparseViewHolder, and bindViewHolder hands the ride to the row's TodRideActiveWalletView and
 * sends its clicks to the bound callback.
 */
package com.cytadex.app.wallet.widget

import android.view.ViewGroup
import app.callbacks.MultiClickListener
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.app.tod.model.TodRide
import com.cytadex.app.tod.wallet.TodRideActiveWalletView
import ticketholder.SparseViewHolder
import app.ads.MultiCallbackHandler
import app.adapter.plugins.BoundCallback
import app.adapter.plugins.WalletItemBinder

class ActiveTodRideWalletDelegate : WalletItemBinder<TodRide> {

    override fun createViewHolder(parent: ViewGroup): SparseViewHolder {
        val layoutInflater = MultiCallbackHandler.inflaterFrom(parent, "parent")
        val view = layoutInflater.inflate(LayoutIds.arriva_tod_ride_active_wallet_item, parent, false)
        return SparseViewHolder(view)
    }

    override fun bindViewHolder(holder: SparseViewHolder, ride: TodRide, clickListener: BoundCallback) {
        // Looked up by tod_ride_view, not list_item, so the inflated layout must hold this view
        // under that id.
        val todRideView: TodRideActiveWalletView = holder.getViewById(ViewIds.tod_ride_view)
        todRideView.setTodRide(ride)
        todRideView.setOnClickListener(MultiClickListener(clickListener, 14))
    }
}
