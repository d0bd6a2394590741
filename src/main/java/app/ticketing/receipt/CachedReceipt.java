package app.ticketing.receipt;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.ticket.TicketId;

import app.util3.Preconditions2;
import ticketing.receipt.qr.QrTicketReceipt;

/**
 * A ticket's receipt as the validation screens show it, kept so it can be shown again without the
 * server: the ticket it belongs to, when it was made and its title. Each kind of receipt hands
 * itself to the visitor's method for its kind.
 */
public abstract class CachedReceipt {

    @NonNull
    public final TicketId ticketId;
    /** When the receipt was made, in epoch milliseconds, or 0. */
    public final long timestamp;
    /** The receipt's title, or null. */
    public final String title;

    public CachedReceipt(@NonNull TicketId ticketId, long timestamp, String title) {
        Preconditions2.checkNotNullWithMessage(ticketId, "ticketId");
        this.ticketId = ticketId;
        this.timestamp = timestamp;
        this.title = title;
    }

    public abstract <R, E extends Exception> R accept(@NonNull Visitor<R, E> visitor) throws E;

    public interface Visitor<R, E extends Exception> {
        R visit(@NonNull QrTicketReceipt receipt) throws E;
    }
}
