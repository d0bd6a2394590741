/*
 * Makes the wallet row for an active micro-mobility ride: createViewHolder inflates it into a
 * SparseViewHolder, then bindViewHolder fills its list item view with a ride and sends clicks to
 * the bound callback.
 */
package com.cytadex.app.wallet.widget

import android.view.ViewGroup
import app.callbacks.ClickHandler
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.fentetix.ride.FenteTixRide
import com.cytadex.fentetix.ride.FenteTixRideListItemView
import ticketholder.SparseViewHolder
import app.ads.MultiCallbackHandler
import app.adapter.plugins.BoundCallback
import app.adapter.plugins.WalletItemBinder

class ActiveFenteTixWalletDelegate : WalletItemBinder<FenteTixRide> {
    override fun createViewHolder(parent: ViewGroup): SparseViewHolder {
        val layoutInflater = MultiCallbackHandler.inflaterFrom(parent, "parent")
        // Passing false leaves attaching to the list while still using the parent's layout params.
        val view = layoutInflater.inflate(LayoutIds.arriva_active_micro_mobility_wallet_item, parent, false)
        return SparseViewHolder(view)
    }

    override fun bindViewHolder(holder: SparseViewHolder, ride: FenteTixRide, clickListener: BoundCallback) {
        val rideView: FenteTixRideListItemView = holder.getViewById(ViewIds.list_item)
        rideView.setRide(ride)
        rideView.setOnClickListener(ClickHandler(clickListener, 17))
    }
}
