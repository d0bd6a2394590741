/*
 * Rebuilds a TransitStopPathway from parcel data written by TransitStopPathwaySerializer, reading
 * the fields in the same order and accepting only content version 0.
 */
package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;

import java.io.IOException;

import serialization.ObjectReader;
import serialization.ParcelReader;

public final class TransitStopPathwayReader extends ObjectReader<TransitStopPathway> {

    public TransitStopPathwayReader(Class<TransitStopPathway> type) {
        super(type);
    }

    @Override
    public final TransitStopPathway readObject(@NonNull ParcelReader reader, int contentVersion) throws IOException {
        // The order must match the serializer exactly: id int, flags int, name string, then the
        // location record. Any reordering misaligns every later read.
        ServerId serverId = new ServerId(reader.readInt());
        int flags = reader.readInt();
        String name = reader.readString();
        LatLonE6 location = (LatLonE6) LatLonE6.READER.read(reader);
        return new TransitStopPathway(serverId, flags, name, location);
    }

    @Override
    public final boolean isVersionSupported(int contentVersion) {
        return contentVersion == 0;
    }
}
