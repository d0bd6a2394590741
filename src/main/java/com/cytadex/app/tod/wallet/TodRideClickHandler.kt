package com.cytadex.app.tod.wallet

import com.cytadex.app.tod.TodRideActivity
import com.cytadex.app.tod.center.rides.TodRideDetailsActivity
import com.cytadex.app.tod.model.TodRide
import com.cytadex.app.tod.model.TodRideStatus
import ticketholder.SparseViewHolder
import walletplugin.WalletItemClickHandler

/**
 * Logic for click on item in wallet list:
 * 1. Active and future rides, open rider activity
 * 2. Canceled, finished, not shown and declined rides open rides details.
 *
 * @see TodRideDetailsActivity
 */
internal class TodRideClickHandler : WalletItemClickHandler<TodRide> {

    override fun handleClick(holder: SparseViewHolder, ride: TodRide) {
        val context = holder.itemView.context
        // Active and future rides open TodRideActivity. Cancelled, completed, not-shown and
        // declined rides open TodRideDetailsActivity. Any status not listed here does nothing on
        // click.
        when (ride.getStatus()) {
            TodRideStatus.ACTIVE, TodRideStatus.FUTURE -> {
                context.startActivity(TodRideActivity.createIntent2(context, ride.getId()))
            }

            TodRideStatus.CANCELLED, TodRideStatus.COMPLETED, TodRideStatus.PASSENGER_NOT_SHOWN, TodRideStatus.DECLINED -> {
                context.startActivity(TodRideDetailsActivity.createIntent(context, ride.getId()))
            }
        }
    }
}
