package com.cytadex.ticketing.wallet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.ticketing.ticket.Ticket;

import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import storedvalues.StoredValue;

/**
 * What loading the user's ticket wallet gives: the user's tickets and stored values.
 */
public final class TicketWalletResult {

    /**
     * The statuses under which a grouped ticket shows as its passbook: the group's tickets that
     * can still be activated.
     */
    @NonNull
    public static final Set<Ticket.Status> PASSBOOK_STATUSES = Collections.unmodifiableSet(EnumSet.of(Ticket.Status.VALID, Ticket.Status.VALID_AUTO_MANAGED));

    /** The statuses of the tickets the wallet lists as active: those the user can use or is being issued. */
    @NonNull
    public static final Set<Ticket.Status> ACTIVE_STATES = Collections.unmodifiableSet(EnumSet.of(Ticket.Status.ISSUING_IN_PROGRESS, Ticket.Status.ISSUING,
            Ticket.Status.VALID, Ticket.Status.VALID_AUTO_MANAGED, Ticket.Status.ACTIVE));

    /** The statuses of the tickets the wallet lists as future: those not valid yet. */
    @NonNull
    public static final Set<Ticket.Status> FUTURE_STATES = Collections.unmodifiableSet(EnumSet.of(Ticket.Status.NOT_YET_VALID));

    @NonNull
    public final List<Ticket> tickets;

    /** Null when the wallet load gave no stored values. */
    @Nullable
    public final List<StoredValue> storedValues;

    public TicketWalletResult(@NonNull List<Ticket> tickets) {
        this(tickets, null);
    }

    public TicketWalletResult(@NonNull List<Ticket> tickets, @Nullable List<StoredValue> storedValues) {
        this.tickets = tickets;
        this.storedValues = storedValues;
    }

    /**
     * The stored values; missing stored values become a failed Task, so the chain fails instead of
     * continuing with null.
     */
    @NonNull
    public Task<List<StoredValue>> loadStoredValues() {
        return storedValues != null
                ? Tasks.forResult(storedValues)
                : Tasks.forException(new ApplicationBugException("Couldn't load stored values"));
    }
}
