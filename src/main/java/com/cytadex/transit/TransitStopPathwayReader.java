package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;

import java.io.IOException;

import serialization.BinaryTypeReader;
import serialization.ParcelReader;

public final class TransitStopPathwayReader extends BinaryTypeReader<TransitStopPathway> {

    public TransitStopPathwayReader(Class<TransitStopPathway> type) {
        super(type);
    }

    @Override
    public final TransitStopPathway readContent(@NonNull ParcelReader reader, int contentVersion) throws IOException {
        ServerId serverId = new ServerId(reader.s32());
        int flags = reader.s32();
        String name = reader.readString();
        LatLonE6 location = (LatLonE6) LatLonE6.READER.read(reader);
        return new TransitStopPathway(serverId, flags, name, location);
    }

    @Override
    public final boolean isSupportedVersion(int contentVersion) {
        // Only version 0 is produced by the shared serializer.
        return contentVersion == 0;
    }
}
