/*
 * Writes a TransitStopPathway as id value, flags, name and location, in the order
 * TransitStopPathwayReader reads them back.
 */
package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;

import java.io.IOException;

import serialization.ObjectWriter;
import serialization.BinaryWriter;

public final class TransitStopPathwaySerializer extends ObjectWriter<TransitStopPathway> {

    public TransitStopPathwaySerializer(int version) {
        super(version);
    }

    @Override
    public final void writeObject(@NonNull TransitStopPathway object, @NonNull BinaryWriter writer) throws IOException {
        ServerId serverId = object.getServerId();
        // Only the raw int of the id is stored; the reader wraps it in a new ServerId.
        writer.writeInt(serverId.value);
        writer.writeInt(object.flags);
        writer.writeString(object.name);
        LatLonE6.WRITER.write(object.getLocation(), writer);
    }
}
