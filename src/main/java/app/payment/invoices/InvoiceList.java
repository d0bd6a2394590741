/*
 * Holds one page of invoices, a summary amount, and whether more invoices remain.
 */
package app.payment.invoices;

import androidx.annotation.NonNull;

import com.cytadex.payment.invoices.model.Invoice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class InvoiceList {
    public final boolean hasMore;

    @NonNull
    public final InvoiceAmount summary;

    @NonNull
    public final List<Invoice> invoices;

    //constructors
    public InvoiceList(@NonNull InvoiceAmount summary, @NonNull ArrayList<Invoice> invoices, boolean hasMore) {
        this.summary = summary;
        // The wrapper is a read-only view of the caller's list, not a copy, so later changes to
        // that ArrayList still show through here.
        this.invoices = Collections.unmodifiableList(invoices);
        this.hasMore = hasMore;
    }
}
