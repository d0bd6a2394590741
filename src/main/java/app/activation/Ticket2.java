/*
 * Base of the ticket kinds, each holding a mandatory TicketId. Callers branch on the kind by
 * passing a TicketVisitor to accept; the subclass calls the matching visit method, which returns R
 * or throws E.
 */
package app.activation;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.activation.zensarel.ZensaRelInfo;
import com.cytadex.ticketing.ticket.TicketId;

import app.util3.Preconditions2;

/**
 * Describes a Ticket
 */
public abstract class Ticket2 {

    public final @NonNull
    TicketId ticketId;

    public Ticket2(@NonNull TicketId ticketId) {
        // The id is checked through Preconditions2 before it is stored.
        Preconditions2.ensureNotNull(ticketId, "ticketId");

        this.ticketId = ticketId;
    }

    public abstract <R, E extends Exception> R accept(@NonNull TicketVisitor<R, E> visitor) throws E;

    public interface TicketVisitor<R, E extends Exception> {
        /**
         * Unlike the other visit methods, this one takes a ZensaRelInfo rather than a Ticket2
         * subclass.
         */
        R visitZensarel(@NonNull ZensaRelInfo ticket) throws E;

        R visitEmpty(@NonNull EmptyTicket ticket) throws E;

        R visitString(@NonNull StringTicket ticket) throws E;

        R visitDetailed(@NonNull DetailedTicket ticket) throws E;
    }

}
