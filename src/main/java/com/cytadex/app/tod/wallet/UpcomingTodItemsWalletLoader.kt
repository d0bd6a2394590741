package com.cytadex.app.tod.wallet

import com.cytadex.app.tod.TodRidesProvider
import com.cytadex.app.tod.model.TodRide
import com.cytadex.app.tod.model.TodRideStatus
import com.cytadex.payment.wallet.WalletCategory

/**
 * This plugin loader is responsible for showing the Tod items by their states.
 */
internal class UpcomingTodItemsWalletLoader(walletCategory: WalletCategory) : AbstractTodItemsWalletPluginLoader<TodRide>(walletCategory) {

    override fun getRides(): List<TodRide> = TodRidesProvider.getInstance().rides

    /**
     * FUTURE rides are never included here. The clock is read once per ride. For example, a
     * not-shown ride issued 299 s ago is kept and one issued 301 s ago is dropped.
     */
    override fun filterRides(rides: List<TodRide>): ArrayList<TodRide> {
        val filteredRides = ArrayList<TodRide>()
        rides.forEach { ride ->
            // Passenger-not-shown rides stay listed for five minutes
            if (ride.getStatus() == TodRideStatus.ACTIVE ||
                (ride.getStatus() == TodRideStatus.PASSENGER_NOT_SHOWN && System.currentTimeMillis() - ride.getIssuedAt() <= 300000L)) {
                filteredRides.add(ride)
            }
        }
        return filteredRides
    }
}
