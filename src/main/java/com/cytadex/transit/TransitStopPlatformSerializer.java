/*
 * Writes a TransitStopPlatform as its name followed by its line references, the order
 * TransitStopPlatformReader reads them back in.
 */
package com.cytadex.transit;

import androidx.annotation.NonNull;

import com.cytadex.database.DbEntityRef;

import java.io.IOException;

import serialization.ObjectWriter;
import serialization.BinaryWriter;

public final class TransitStopPlatformSerializer extends ObjectWriter<TransitStopPlatform> {

    public TransitStopPlatformSerializer(int version) {
        super(version);
    }

    @Override
    public final void writeObject(@NonNull TransitStopPlatform object, @NonNull BinaryWriter writer) throws IOException {
        writer.writeString(object.name);
        // Each element goes through the shared transit line coder that the reader also uses.
        writer.writeCollection(object.lineRefs, DbEntityRef.TRANSIT_LINE_REF_CODER);
    }
}
