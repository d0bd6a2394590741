/*
 * Writes a MockLocation's fields in the order MockLocationDeserializer reads them back.
 */
package com.cytadex.navigation;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.SparseArrayWriter;

/**
 * Serializer for {@link MockLocation}.
 *
 */
class MockLocationSerializer implements SparseArrayWriter {
    @Override
    public final void write(@NonNull Object object, BinaryWriter writer) throws IOException {
        MockLocation objectoid = (MockLocation) object;
        writer.writeObject(objectoid.location, LatLonE6.WRITER);
        Long timestamp = objectoid.timestamp;
        // A null timestamp is written as false with no long after it; a timestamp of 5000 is
        // written as true followed by the long 5000.
        if (timestamp == null) {
            writer.writeBoolean(false);
        } else {
            writer.writeBoolean(true);
            writer.writeLong(timestamp);
        }
        writer.writeFloat(objectoid.accuracy);
        writer.writeString(objectoid.provider);
        // Null activities are allowed here, and each element goes through ACTIVITY_ADAPTER.
        writer.writeNullableList(objectoid.activities, MockLocation.ACTIVITY_ADAPTER);
    }
}
