package com.cytadex.ticketing.wallet;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.ticket.Ticket;

import java.util.List;

/**
 * What loading the user's ticket wallet gives: the user's tickets.
 */
public final class TicketWalletResult {

    @NonNull
    public final List<Ticket> tickets;

    public TicketWalletResult(@NonNull List<Ticket> tickets) {
        this.tickets = tickets;
    }
}
