/*
 * Extends the base section's title and items with header and footer images, the applied purchase
 * filters and an optional balance.
 */
package ticketing.purchase.attribution;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.core.model.image.Image;
import com.cytadex.ticketing.purchase.filter.PurchaseFilters;
import com.cytadex.util.CurrencyAmount;

import adapters.SectionedAdapter;

/**
 * An attribution of a section of the ticket options.
 *
 */
public final class AttributionSection<T> extends SectionedAdapter.Section<T> {

    @Nullable
    public final Image headerImage;
    @Nullable
    public final Image footerImage;
    @NonNull
    public final PurchaseFilters filters;
    @Nullable
    public final CurrencyAmount balance;

    public AttributionSection(String title, @Nullable Image headerImage,
                              @Nullable Image footerImage, @NonNull PurchaseFilters filters, @Nullable CurrencyAmount balance) {
        super(null, title);
        this.headerImage = headerImage;
        this.footerImage = footerImage;
        this.filters = filters;
        this.balance = balance;
    }

    @Override
    public int getItemCount() {
        // The footer takes one slot after the items: 4 items with a footerImage report 5, and
        // without one they report 4. AttributionAdapter relies on this to place the footer last.
        return footerImage == null ? items.size() : items.size() + 1;
    }
}
