package com.cytadex.ticketing.wallet;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.ticket.Ticket;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * What loading the user's ticket wallet gives: the user's tickets.
 */
public final class TicketWalletResult {

    /**
     * The statuses under which a grouped ticket shows as its passbook: the group's tickets that
     * can still be activated.
     */
    @NonNull
    public static final Set<Ticket.Status> PASSBOOK_STATUSES = Collections.unmodifiableSet(EnumSet.of(Ticket.Status.VALID, Ticket.Status.VALID_AUTO_MANAGED));

    @NonNull
    public final List<Ticket> tickets;

    public TicketWalletResult(@NonNull List<Ticket> tickets) {
        this.tickets = tickets;
    }
}
