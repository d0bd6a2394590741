/*
 * Immutable receipt data for a QR ticket: barcode format and content, agency name, route, ticket
 * count, and activation and expiration times. accept hands the receipt to the visitor's overload
 * for this type.
 */
package ticketing.receipt.qr;

import androidx.annotation.NonNull;

import com.cytadex.barcode.BarcodeFormat;
import com.cytadex.ticketing.ticket.TicketId;

import app.ticketing.receipt.CachedReceipt;
import app.util3.Preconditions2;

public final class QrTicketReceipt extends CachedReceipt {

    @NonNull
    public final BarcodeFormat format;
    public final String qrContent;
    public final long expirationTime;
    public final String agencyName;
    public final long activationTime;
    public final String origin;
    public final String destination;
    public final int ticketCount;

    public QrTicketReceipt(@NonNull TicketId ticketId, @NonNull BarcodeFormat format, String qrContent, long expirationTime, String agencyName, long activationTime, String origin, String destination, int ticketCount) {
        // The base receipt always gets 0L and null here alongside the ticket id.
        super(ticketId, 0L, null);
        // Only format is checked for null; the content, names and route are stored as given.
        Preconditions2.checkNotNullWithMessage(format, "format");
        this.format = format;
        this.qrContent = qrContent;
        this.expirationTime = expirationTime;
        this.agencyName = agencyName;
        this.activationTime = activationTime;
        this.origin = origin;
        this.destination = destination;
        this.ticketCount = ticketCount;
    }

    @Override
    public final <R, E extends Exception> R accept(@NonNull CachedReceipt.Visitor<R, E> cachedReceiptConsumer) throws E {
        return cachedReceiptConsumer.visit(this);
    }
}
