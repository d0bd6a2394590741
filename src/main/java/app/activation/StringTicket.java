/*
 * Ticket variant that carries a non-null text label next to its id; accept routes it to the
 * visitor's visitString method.
 */
package app.activation;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.ticket.TicketId;

public final class StringTicket extends Ticket2 {

    public final String label;

    public StringTicket(@NonNull TicketId ticketId, @NonNull String label) {
        super(ticketId);

        this.label = label;
    }

    @Override
    public <R, E extends Exception> R accept(@NonNull TicketVisitor<R, E> visitor) throws E {
        return visitor.visitString(this);
    }
}
