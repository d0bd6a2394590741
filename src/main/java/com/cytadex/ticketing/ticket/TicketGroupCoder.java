/*
 * Serializes TicketGroup to a binary stream and back, and supports only format version 0.
 * writeBody writes the id, the name and then the status map. read must consume them in that same
 * order and builds the group through its constructor, which re-wraps the lists and the map.
 */
package com.cytadex.ticketing.ticket;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import serialization.BinaryWriter;
import serialization.ItemReader;
import serialization.ItemWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

/**
 * A coder class for {@link TicketGroup}
 */
public final class TicketGroupCoder extends ObjectSerializer {

    public TicketGroupCoder(int version, Class<?> clazz) {
        super(version, clazz);
    }

    @Override
    public final boolean isVersionSupported(int version) {
        // Only version 0 is accepted, which matches the version TicketGroup.CODER is created with.
        return version == 0;
    }

    @NonNull
    @Override
    public final Object read(ParcelReader r, int version) throws IOException {
        String id = r.readString();
        String name = r.readString();
        // The map is sized to the number of status constants, since it holds at most one entry per
        // status.
        Map<Ticket.Status, List<TicketId>> ticketsByStatus = r.readMap(Ticket.Status.CODER, ItemReader.listOf(TicketId.CODER, true), new HashMap<>(Ticket.Status.values().length));
        return new TicketGroup(id, name, ticketsByStatus);
    }

    @Override
    public final void writeBody(@NonNull Object entity, BinaryWriter w) throws IOException {
        TicketGroup ticketGroup = (TicketGroup) entity;
        w.writeString(ticketGroup.id);
        w.writeString(ticketGroup.name);
        w.writeMap(ticketGroup.ticketsByStatus, Ticket.Status.CODER, new ItemWriter<>(TicketId.CODER, true));
    }

}
