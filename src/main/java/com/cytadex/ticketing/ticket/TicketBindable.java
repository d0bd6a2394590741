/*
 * Contract for views that can be filled from a single Ticket.
 */
package com.cytadex.ticketing.ticket;

import androidx.annotation.NonNull;

public interface TicketBindable {

    void setTicket(@NonNull Ticket ticket);

}
