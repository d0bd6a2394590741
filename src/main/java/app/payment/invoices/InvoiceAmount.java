/*
 * Immutable value that pairs a charged price and a full price with an invoice period and start and
 * end times in milliseconds.
 */
package app.payment.invoices;

import androidx.annotation.NonNull;

import com.cytadex.payment.invoices.model.InvoicePeriod;
import com.cytadex.util.CurrencyAmount;

import app.util3.Preconditions2;

public final class InvoiceAmount {
    @NonNull
    public final InvoicePeriod period;

    public final long startMillis;
    public final long endMillis;

    @NonNull
    public final CurrencyAmount price;

    @NonNull
    public final CurrencyAmount fullPrice;

    //constructors
    public InvoiceAmount(@NonNull CurrencyAmount price, @NonNull CurrencyAmount fullPrice, @NonNull InvoicePeriod period, long startMillis, long endMillis) {
        // Each reference argument is checked before it is assigned, so a null fails construction
        // at once.
        Preconditions2.checkNotNullWithMessage(price, "price");
        this.price = price;
        Preconditions2.checkNotNullWithMessage(fullPrice, "fullPrice");
        this.fullPrice = fullPrice;
        Preconditions2.checkNotNullWithMessage(period, "period");
        this.period = period;
        // Both times are stored as given, and no ordering between them is checked.
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
