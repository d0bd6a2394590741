/*
 * Rebuilds a TransitStopPlatform from parcel data, mirroring TransitStopPlatformSerializer and
 * accepting only content version 0.
 */
package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.database.DbEntityRef;

import java.io.IOException;
import java.util.List;

import serialization.ObjectReader;
import serialization.ParcelReader;

public final class TransitStopPlatformReader extends ObjectReader<TransitStopPlatform> {

    public TransitStopPlatformReader(Class<TransitStopPlatform> type) {
        super(type);
    }

    @Override
    public final TransitStopPlatform readObject(@NonNull ParcelReader reader, int contentVersion) throws IOException {
        String name = reader.readString();
        // This must use the same coder the serializer passes to writeCollection, so each line
        // reference decodes as it was written. The decoded name and list then go through the
        // constructor's checks.
        List<DbEntityRef<TransitLine>> lineRefs = reader.readList(DbEntityRef.TRANSIT_LINE_REF_CODER);
        return new TransitStopPlatform(name, lineRefs);
    }

    @Override
    public final boolean isVersionSupported(int contentVersion) {
        return contentVersion == 0;
    }
}
