/*
 * Converts Event objects to and from a binary stream, accepting versions 0 and 1. Both versions
 * store the same fields in the same order, except that version 1 adds a nullable description after
 * the name. encode always writes the version 1 layout, so readObject must mirror encode field by
 * field.
 */
package com.cytadex.ridesharing.model;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.image.ImageCoders;
import com.cytadex.network.model.ServerId;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;

public final class EventSerializer extends ObjectSerializer
{
    public EventSerializer(int expectedVersion, Class<?> cls) {
        super(expectedVersion, cls);
    }

    @Override
    public boolean isVersionSupported(int version) {
        // Any version outside 0 to 1, negatives included, is reported as unsupported.
        return version >= 0 && version <= 1;
    }

    @NonNull
    @Override
    public Object decode(@NonNull ParcelReader reader, int version) throws IOException {
        switch (version) {
            case 1:
                return readObject(reader, version);
            // Every version other than 1 is read here with the version 0 layout. That layout has
            // no description field, so the event gets a null description.
            default: // 0
                return new Event(new ServerId(reader.readInt()),
                        ImageCoders.getInstance().resourceCoder.read(reader),
                        reader.readString(),
                        null,
                        reader.readString(),
                        LatLonE6.READER.read(reader),
                        reader.readLong(),
                        reader.readLong());
        }
    }

    @NonNull
    private Event readObject(@NonNull ParcelReader reader, int version) throws IOException {
        // Reads fields in exactly the order encode writes them; swapping any two reads misaligns
        // every field after them.
        return new Event(new ServerId(reader.readInt()),
                ImageCoders.getInstance().resourceCoder.read(reader),
                reader.readString(),
                reader.readNullableString(),
                reader.readString(),
                LatLonE6.READER.read(reader),
                reader.readLong(),
                reader.readLong());
    }

    @Override
    public void encode(@NonNull Object obj, @NonNull BinaryWriter writer) throws IOException {
        Event event = (Event) obj;
        // Only the integer id is written; decode rebuilds the ServerId from it.
        writer.writeInt(event.serverId.id);
        ImageCoders.getInstance().resourceCoder.write(event.image, writer);
        writer.writeString(event.name);
        // The nullable write pairs with readNullableString in readObject, letting a missing
        // description round-trip as null.
        writer.writeNullableString(event.description);
        writer.writeString(event.address);
        LatLonE6.WRITER.write(event.location, writer);
        writer.writeLong(event.startTime);
        writer.writeLong(event.endTime);
    }
}
