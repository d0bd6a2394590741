/*
 * Routes a click on a ticket action button to one of two handlers on the owning
 * TicketDetailsActivity, using the action code fixed at construction.
 */
package com.cytadex.ticketing.ticket;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * An on click listener implementation for performing various actions on a ticket.
 */
public final class TicketActionClickListener implements View.OnClickListener {

    /**
     * Action code: 0 activates the ticket, and any other value opens the ticket action screen.
     */
    public final int action;

    @NonNull
    public final TicketDetailsActivity activity;

    @NonNull
    public final Ticket ticket;

    public TicketActionClickListener(@NonNull TicketDetailsActivity activity, @NonNull Ticket ticket, int action) {
        this.action = action;
        this.activity = activity;
        this.ticket = ticket;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.activity.activateTicket(this.ticket);
                break;
            default:
                this.activity.openTicketAction(this.ticket);
        }
    }
}
