/*
 * Makes the wallet row for a FenteTixRide: createViewHolder inflates the layout into a
 * SparseViewHolder, and each bindViewHolder call sets the ride on its list item view and wires
 * clicks to the bound callback.
 */
package com.cytadex.app.wallet.widget

import android.view.ViewGroup
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.fentetix.ride.FenteTixRide
import com.cytadex.fentetix.ride.FenteTixRideListItemView
import app.clicks2.DispatchingClickListener
import ticketholder.SparseViewHolder
import app.ads.MultiCallbackHandler
import app.adapter.plugins.BoundCallback
import app.adapter.plugins.WalletItemBinder

/**
 * Binds a micro-mobility ride that isn't active into a wallet row. It uses a different layout from
 * ActiveFenteTixWalletDelegate.
 */
class FenteTixWalletDelegate : WalletItemBinder<FenteTixRide> {

    override fun createViewHolder(parent: ViewGroup): SparseViewHolder {
        val layoutInflater = MultiCallbackHandler.inflaterFrom(parent, "parent")
        val view = layoutInflater.inflate(LayoutIds.arriva_micro_mobility_wallet_item, parent, false)
        return SparseViewHolder(view)
    }

    override fun bindViewHolder(holder: SparseViewHolder, ride: FenteTixRide, clickListener: BoundCallback) {
        // Same id and view type as the active delegate, so both layouts must expose list_item as a
        // FenteTixRideListItemView.
        val rideView: FenteTixRideListItemView = holder.getViewById(ViewIds.list_item)
        rideView.setRide(ride)
        rideView.setOnClickListener(DispatchingClickListener(clickListener, 11))
    }
}
