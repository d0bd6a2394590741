/*
 * Ticket variant that also carries a MultipleActivationsInfo detail; accept routes it to the
 * visitor's visitDetailed method.
 */
package app.activation;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.ticket.TicketId;

public final class DetailedTicket extends Ticket2 {

    public final MultipleActivationsInfo detail;

    /**
     * Only the id is checked, by the Ticket2 constructor; detail is stored as given, even if null.
     */
    public DetailedTicket(@NonNull TicketId id, MultipleActivationsInfo detail) {
        super(id);

        this.detail = detail;
    }

    @Override
    public <R, E extends Exception> R accept(@NonNull TicketVisitor<R, E> visitor) throws E {
        return visitor.visitDetailed(this);
    }

}
