package storedvalues;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.storedvalue.StoredValueStatus;
import com.cytadex.ticketing.ticket.TicketAgency;
import com.cytadex.util.CurrencyAmount;

/**
 * A stored value of the user's ticket wallet: the agency it is held at, its balance and its
 * status.
 */
public final class StoredValue {

    @NonNull
    public final TicketAgency agency;

    @NonNull
    public final CurrencyAmount amount;

    @NonNull
    public final StoredValueStatus status;

    public StoredValue(@NonNull TicketAgency agency, @NonNull CurrencyAmount amount, @NonNull StoredValueStatus status) {
        this.agency = agency;
        this.amount = amount;
        this.status = status;
    }
}
