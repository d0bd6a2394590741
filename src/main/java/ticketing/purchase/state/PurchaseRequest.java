/*
 * Immutable value describing one ticket purchase: the fare, how many tickets, the total price,
 * optional filters and required options, all tied to a context id. The constructor runs a
 * Preconditions2 check on each argument except filters before storing it.
 */
package ticketing.purchase.state;

import androidx.annotation.NonNull;

import app.util3.Preconditions2;

import com.cytadex.ticketing.purchase.fare.TicketFare;
import com.cytadex.ticketing.purchase.filter.PurchaseFilters;
import com.cytadex.util.CurrencyAmount;

import purchaseoptions.PurchaseOptions;

/**
 * Reflects a request for ticket purchase.
 */
public final class PurchaseRequest {

    @NonNull
    public final String contextId;

    @NonNull
    public final TicketFare ticketFare;

    /**
     * Checked by checkInRange against 1 to Integer.MAX_VALUE before it is stored.
     */
    public final int quantity;

    /**
     * Stored as given; nothing here compares it with the fare times the quantity.
     */
    @NonNull
    public final CurrencyAmount totalPrice;

    /**
     * The only field stored without a check, so it may be null.
     */
    public final PurchaseFilters filters;

    @NonNull
    public final PurchaseOptions options;

    public PurchaseRequest(
            @NonNull String contextId,
            @NonNull TicketFare ticketFare,
            int quantity,
            @NonNull CurrencyAmount totalPrice,
            PurchaseFilters filters,
            PurchaseOptions options) {
        Preconditions2.checkNotNullWithMessage(contextId, "contextId");
        this.contextId = contextId;
        Preconditions2.checkNotNullWithMessage(ticketFare, "ticketFare");
        this.ticketFare = ticketFare;
        Preconditions2.checkInRange(1, Integer.MAX_VALUE, quantity, "quantity");
        this.quantity = quantity;
        Preconditions2.checkNotNullWithMessage(totalPrice, "totalPrice");
        this.totalPrice = totalPrice;
        this.filters = filters; // Optional.
        Preconditions2.checkNotNullWithMessage(options, "options");
        this.options = options;
    }
}
