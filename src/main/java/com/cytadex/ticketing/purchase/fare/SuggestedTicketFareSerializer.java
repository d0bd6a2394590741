/*
 * Converts SuggestedTicketFare to and from a binary stream in one fixed field order: origin id,
 * destination id, fare id, name, price, agency, nullable filters, then localized names. readObject
 * must read the fields in exactly the order writeObject writes them, because no field carries its
 * own name or tag. Only version 0 is reported as supported, and the version is passed in by
 * whoever creates the serializer.
 */
package com.cytadex.ticketing.purchase.fare;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;
import com.cytadex.ticketing.purchase.filter.PurchaseFilters;
import com.cytadex.ticketing.ticket.TicketAgency;
import com.cytadex.util.CurrencyAmount;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.SparseArrayReader;
import serialization.SparseArrayWriter;

public final class SuggestedTicketFareSerializer extends ObjectSerializer {

    public SuggestedTicketFareSerializer(int version, Class type) {
        super(version, type);
    }

    @Override
    public final boolean isSupportedVersion(int version) {
        return version == 0;
    }

    @NonNull
    @Override
    public final Object readObject(ParcelReader reader, int version) throws IOException {
        // Each ServerId is rebuilt from the plain int that writeObject stored from its id field.
        ServerId fromId = new ServerId(reader.readInt());
        ServerId toId = new ServerId(reader.readInt());
        String fareId = reader.readString();
        String fareName = reader.readString();
        CurrencyAmount fareCost = (CurrencyAmount) CurrencyAmount.CODER.read(reader);
        TicketAgency agency = (TicketAgency) TicketAgency.SERIALIZER.read(reader);
        // Filters are read as nullable to match writeNullable in writeObject, so a fare without
        // filters comes back with null filters.
        PurchaseFilters filters = reader.readNullable(PurchaseFilters.SERIALIZER);
        // The last field, read with the string sparse-array reader to mirror the STRING writer
        // used in writeObject.
        SparseArray<String> localizedNames = reader.readSparseArray(SparseArrayReader.STRING);
        return new SuggestedTicketFare(fromId, toId, fareId, fareName, agency, fareCost, filters, localizedNames);
    }

    @Override
    public final void writeObject(@NonNull Object object, BinaryWriter writer) throws IOException {
        SuggestedTicketFare fare = (SuggestedTicketFare) object;
        // A null fromId or toId throws a NullPointerException here, because its id field is read
        // directly.
        writer.writeInt(fare.fromId.id);
        writer.writeInt(fare.toId.id);
        writer.writeString(fare.id);
        writer.writeString(fare.name);
        // Each nested object is written as its serializer version followed by its data
        ObjectSerializer priceSerializer = CurrencyAmount.CODER;
        // The version int is written just before the price body and the agency body, so each
        // nested coder's version is stored alongside its data.
        writer.writeInt(priceSerializer.version);
        priceSerializer.writeObject(fare.price, writer);
        ObjectSerializer agencySerializer = TicketAgency.SERIALIZER;
        writer.writeInt(agencySerializer.version);
        agencySerializer.writeObject(fare.agency, writer);
        // Written as nullable so that null filters survive the round trip through readNullable.
        writer.writeNullable(fare.filters, PurchaseFilters.SERIALIZER);
        writer.writeSparseArray(fare.localizedNames, SparseArrayWriter.STRING);
    }
}
