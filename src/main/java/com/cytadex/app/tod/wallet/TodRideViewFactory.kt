/*
 * Creates and binds list views for TOD rides. Each holder wraps an inflated ride card, and binding
 * gives the ride to that card and forwards the card's clicks to the supplied callback.
 */
package com.cytadex.app.tod.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cytadex.app.R
import com.cytadex.app.tod.model.TodRide
import com.cytadex.app.tod.view.TodRideView
import ticketholder.SparseViewHolder
import app.adapter.plugins.BoundCallback
import app.adapter.plugins.WalletItemBinder

internal class TodRideViewFactory : WalletItemBinder<TodRide> {

    override fun createViewHolder(parent: ViewGroup): SparseViewHolder {
        // parent supplies the layout params only, and attachToRoot false leaves attaching the view
        // to the list.
        return SparseViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tod_ride_material_card, parent, false))
    }

    override fun bindViewHolder(holder: SparseViewHolder, ride: TodRide, clickListener: BoundCallback) {
        (holder.itemView as TodRideView).apply {
            setTodRide(ride)
            setOnClickListener { clickListener.onClick() }
        }
    }

}
