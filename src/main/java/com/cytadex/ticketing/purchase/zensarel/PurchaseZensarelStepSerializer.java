/*
 * Converts PurchaseZensarelStep to and from a binary form, reading versions 0 through 3 and always
 * writing the version-3 layout. Each version only appends fields to the end, so readObject reads
 * the fields its version has and fills the later ones with defaults. The nested agency is preceded
 * by its own serializer version.
 */
package com.cytadex.ticketing.purchase.zensarel;

import androidx.annotation.NonNull;

import com.cytadex.ticketing.purchase.station.PurchaseStation;
import com.cytadex.ticketing.ticket.TicketAgency;

import java.io.IOException;
import java.util.List;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ValueSerializer;

/**
 * The current version comes from the constructor argument, which PurchaseZensarelStep sets to 3.
 */
public final class PurchaseZensarelStepSerializer extends ObjectSerializer<PurchaseZensarelStep> {

    public PurchaseZensarelStepSerializer(int current, Class<PurchaseZensarelStep> clazz) {
        super(current, clazz);
    }

    @Override
    public boolean supportsVersion(int version) {
        // A new version needs a bump here, a read branch below and the constant in
        // PurchaseZensarelStep.
        return version >= 0 && version <= 3;
    }

    @NonNull
    @Override
    public PurchaseZensarelStep readObject(ParcelReader reader, int version) throws IOException {
        String contextId = reader.readString();
        String analyticKey = reader.readString();
        TicketAgency agency = (TicketAgency) TicketAgency.serializer.read(reader);
        // Version 0 data has no payment strings, so empty strings stand in; null would fail the
        // step constructor's checks.
        String paymentContext = version >= 1 ? reader.readString() : "";
        String cartContextId = version >= 1 ? reader.readString() : "";
        // Because of the short-circuit, a version-0 read never calls readBoolean, consumes nothing
        // and yields false.
        boolean flag = version >= 1 && reader.readBoolean();
        PurchaseStation startStation = version >= 2 ? reader.readNullable(PurchaseStation.serializer) : null;
        PurchaseStation endStation = version >= 2 ? reader.readNullable(PurchaseStation.serializer) : null;
        String originLabel = version >= 2 ? reader.readNullableString() : null;
        String destinationLabel = version >= 2 ? reader.readNullableString() : null;
        // Example: version 2 data yields both stations and labels, but ticketIds is null and the
        // trailing int is not read.
        List<Long> ticketIds = version >= 3 ? reader.readList(ValueSerializer.longSerializer) : null;
        // -1 marks a ticket version that was absent from the data.
        int ticketVersion = version >= 3 ? reader.readInt() : -1;

        return new PurchaseZensarelStep(contextId, analyticKey, agency, paymentContext, cartContextId, flag, startStation, endStation, originLabel, destinationLabel, ticketIds, ticketVersion);
    }

    @Override
    public void writeObject(@NonNull PurchaseZensarelStep value, BinaryWriter writer) throws IOException {
        writer.writeString(value.contextId);
        writer.writeString(value.analyticKey);
        // Writes the agency serializer version first, which the single-argument agency read in
        // readObject expects ahead of the agency body.
        writer.writeInt(TicketAgency.serializer.version);
        TicketAgency.serializer.writeObject(value.agency, writer);
        // The write order must match the read order in readObject field by field, or every field
        // after a mismatch is misread.
        writer.writeString(value.paymentContext);
        writer.writeString(value.cartContextId);
        writer.writeBoolean(value.flag);
        writer.writeNullable(value.startStation, PurchaseStation.serializer);
        writer.writeNullable(value.endStation, PurchaseStation.serializer);
        writer.writeNullableString(value.originLabel);
        writer.writeNullableString(value.destinationLabel);
        writer.writeList(value.ticketIds, ValueSerializer.longSerializer);
        // Written last, matching the read that only happens at version 3.
        writer.writeInt(value.version);
    }
}
