/*
 * Supplies the provider's rides for one wallet category, keeping only the rides whose status is in
 * the set given at construction.
 */
package com.cytadex.app.tod.wallet

import com.cytadex.app.tod.TodRidesProvider
import com.cytadex.app.tod.model.TodRide
import com.cytadex.app.tod.model.TodRideStatus
import com.cytadex.payment.wallet.WalletCategory
import java.util.EnumSet

/**
 * This plugin loader is responsible for showing the Tod items by their states.
 */
internal class StatusFilteredTodWalletLoader(todRideStatuses: EnumSet<TodRideStatus>, walletCategory: WalletCategory) :
    AbstractTodItemsWalletPluginLoader<TodRide>(walletCategory) {

    private val statuses: Set<TodRideStatus> = todRideStatuses

    override fun getRides(): List<TodRide> = TodRidesProvider.getInstance().rides

    /**
     * Builds a new list in the provider's order. For example, with {ACTIVE, FUTURE}, a COMPLETED
     * ride is dropped, and an empty set yields an empty list.
     */
    override fun filterRides(rides: List<TodRide>): ArrayList<TodRide> {
        val filteredRides = ArrayList<TodRide>()
        rides.forEach {
            if (statuses.contains(it.getStatus())) {
                filteredRides.add(it)
            }
        }
        return filteredRides
    }

}
