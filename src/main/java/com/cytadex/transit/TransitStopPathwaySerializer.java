package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;

import java.io.IOException;

import serialization.BinarySerializer;
import serialization.BinaryWriter;

public final class TransitStopPathwaySerializer extends BinarySerializer<TransitStopPathway> {

    public TransitStopPathwaySerializer(int version) {
        super(version);
    }

    @Override
    public final void writeContent(@NonNull TransitStopPathway object, @NonNull BinaryWriter writer) throws IOException {
        ServerId serverId = object.getServerId();
        writer.s32(serverId.value);
        writer.s32(object.flags);
        writer.writeString(object.name);
        LatLonE6.WRITER.write(object.getLocation(), writer);
    }
}
