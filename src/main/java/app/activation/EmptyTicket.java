/*
 * Ticket variant with an id and no payload; accept routes it to the visitor's visitEmpty method.
 */
package app.activation;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.ticket.TicketId;

public final class EmptyTicket extends Ticket2 {

    public EmptyTicket(TicketId ticketId) {
        super(ticketId);
    }

    @Override
    public <R, E extends Exception> R accept(@NonNull TicketVisitor<R, E> visitor) throws E {
        return visitor.visitEmpty(this);
    }
}
