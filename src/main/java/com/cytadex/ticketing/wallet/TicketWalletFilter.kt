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
 * The wallet's tickets of one category: the user's tickets whose status is in [statuses]. A group's
 * tickets whose status is in [passbookStatuses] are listed once, as the group's passbook.
 */
class TicketWalletFilter(
    private val passbookStatuses: Set<Ticket.Status>,
    private val statuses: Set<Ticket.Status>,
) : RideSource<Ticket> {

    override fun load(reload: Boolean): Task<List<WalletItem2>> =
        ExecutorHolder.getInstance().loadWallet(reload).onSuccessTask(CytadexExecutors.COMPUTATION) { wallet ->
            val passbooks = HashSet<String>()
            Tasks.forResult<List<WalletItem2>>(wallet!!.tickets.filter { ticket ->
                val group = ticket.group
                ticket.status in statuses && (group == null || ticket.status !in passbookStatuses || passbooks.add(group.id))
            })
        }

    /** The ticketing manager's wallet updates reach the receiver. */
    override fun registerUpdateReceiver(application: CytadexAppApplication, receiver: WalletUpdateReceiver) {
        ExecutorHolder.registerReceiver(application, receiver)
    }
}
