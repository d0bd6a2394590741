/*
 * Makes the trip history wallet row: createViewHolder inflates its layout into a SparseViewHolder,
 * and bindViewHolder sets a TicketingTrip on the row's list item view and routes clicks through
 * TripHistoryClickListener to the bound callback.
 */
package com.cytadex.app.wallet.widget

import android.view.ViewGroup
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.ticketing.trips.wallet.TicketingTripHistoryListItemView
import tickettrips.TicketingTrip
import ticketholder.SparseViewHolder
import app.ads.MultiCallbackHandler
import app.adapter.plugins.BoundCallback
import app.adapter.plugins.WalletItemBinder

class TicketingTripHistoryWalletDelegate : WalletItemBinder<TicketingTrip> {

    override fun createViewHolder(parent: ViewGroup): SparseViewHolder {
        val layoutInflater = MultiCallbackHandler.inflaterFrom(parent, "parent")
        val view = layoutInflater.inflate(LayoutIds.arriva_ticketing_trip_history_wallet_item, parent, false)
        return SparseViewHolder(view)
    }

    override fun bindViewHolder(holder: SparseViewHolder, trip: TicketingTrip, clickListener: BoundCallback) {
        val tripView: TicketingTripHistoryListItemView = holder.getViewById(ViewIds.list_item)
        tripView.setTrip(trip)
        // Setting the listener on every bind replaces the one left by a recycled row's previous
        // trip.
        tripView.setOnClickListener(TripHistoryClickListener(clickListener, 0))
    }
}
