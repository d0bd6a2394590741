/*
 * Builds the wallet's history list. Once the wallet loads, its tickets are filtered and sorted on
 * the computation executor, and wallet updates reach the list through the ticketing receiver
 * registration.
 */
package com.cytadex.ticketing.wallet

import app.adapter.plugins.RideSource
import app.adapter.plugins.WalletItem2
import app.adapter.plugins.WalletUpdateReceiver
import app.resources9.ExecutorHolder
import com.cytadex.CytadexExecutors
import com.cytadex.app.CytadexAppApplication
import com.cytadex.ticketing.ticket.Ticket
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * The wallet's history: the user's tickets that are neither active nor future (expired, denied or
 * canceled), newest first.
 */
class TicketWalletHistoryBinder : RideSource<Ticket> {

    override fun load(reload: Boolean): Task<List<WalletItem2>> =
        ExecutorHolder.getInstance().loadWallet(reload).onSuccessTask(CytadexExecutors.COMPUTATION) { wallet ->
            Tasks.forResult<List<WalletItem2>>(wallet!!.tickets.filter {
                // A ticket stays only if its status is in neither set, so a VALID or NOT_YET_VALID
                // ticket is dropped. The sort is stable, so equal purchase times keep wallet
                // order.
                it.status !in TicketWalletResult.ACTIVE_STATES && it.status !in TicketWalletResult.FUTURE_STATES
            }.sortedByDescending { it.purchasedOn })
        }

    override fun registerUpdateReceiver(application: CytadexAppApplication, receiver: WalletUpdateReceiver) {
        ExecutorHolder.registerReceiver(application, receiver)
    }
}
