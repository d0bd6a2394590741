/*
 * Immutable value holding a ticket group's id, name and ticket ids sorted by status, plus the
 * total number of ids. The constructor null-checks its arguments, wraps each list and the map as
 * unmodifiable views, and sums the list sizes into count. The CODER field reads and writes
 * instances in binary form.
 */
package com.cytadex.ticketing.ticket;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.util.map.DefaultValueMap;
import app.util3.Preconditions2;

/**
 * A data class that represents a ticket group
 */
public final class TicketGroup {

    /** A coder instance for {@link TicketGroup} class. */
    public static final TicketGroupCoder CODER = new TicketGroupCoder(0, TicketGroup.class);

    /** Ticket group id. */
    @NonNull public final String id;
   
    /** Ticket group name. */
    @NonNull public final String name;
    
    /** Maps a {@link Ticket.Status} to its ticket ids. */
    @NonNull
    public final Map<Ticket.Status, List<TicketId>> ticketsByStatus;

    /**
     * Total of all id lists at construction. For example, 2 VALID and 3 EXPIRED ids give 5.
     */
    public final int count;
    
    public TicketGroup(@NonNull String id, 
                       @NonNull String name,
                       @NonNull Map<Ticket.Status, ? extends List<TicketId>> ticketsByStatus) {
        Preconditions2.checkNotNullWithMessage(id, "id");
        this.id = id;
        Preconditions2.checkNotNullWithMessage(name, "name");
        this.name = name;
        Preconditions2.checkNotNullWithMessage(ticketsByStatus, "ticketsByStatus");
    
        // The map is a DefaultValueMap with Collections.emptyList() as its default. Each list is
        // wrapped with Collections.unmodifiableList, which gives a read-only view rather than a
        // copy, so changes the caller makes to its own lists still show through.
        Map<Ticket.Status, List<TicketId>> map = new DefaultValueMap<>(new ArrayMap<>(ticketsByStatus.size()), Collections.emptyList());
        for (Map.Entry<Ticket.Status, ? extends List<TicketId>> e : ticketsByStatus.entrySet()) {
            map.put(e.getKey(), Collections.unmodifiableList(e.getValue()));
        }
        this.ticketsByStatus = Collections.unmodifiableMap(map);

        int count = 0;
        // The sum is taken once from the argument map, so count reflects the sizes at construction
        // time.
        for (List<TicketId> c : ticketsByStatus.values()) {
            count += c.size();
        }
        this.count = count;
    }
}
