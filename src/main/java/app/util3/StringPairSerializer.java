/*
 * Serializes an ImmutablePair of two nullable strings as, for each component in order, a presence
 * boolean followed by the string only when present.
 */
package app.util3;

import androidx.annotation.NonNull;

import app.serialization.BinaryWriter;
import app.serialization.ParcelReader;
import app.serialization.ValueSerializer;

import java.io.IOException;

public final class StringPairSerializer implements ValueSerializer {
    @Override
    public final void write(@NonNull Object object, BinaryWriter writer) throws IOException {
        // Any other object type fails here with ClassCastException.
        final ImmutablePair<String, String> pair = (ImmutablePair<String, String>) object;

        final String first = pair.first;
        if (first == null) {
            writer.writeBoolean(false);
        } else {
            writer.writeBoolean(true);
            writer.writeString(first);
        }

        final String second = pair.second;
        if (second == null) {
            writer.writeBoolean(false);
        } else {
            writer.writeBoolean(true);
            writer.writeString(second);
        }
    }

    @Override
    @NonNull
    public final Object read(ParcelReader reader) throws IOException {
        // Reads mirror write exactly: first flag, first string, second flag, second string; ("a",
        // null) is stored as true, "a", false.
        String first = reader.readBoolean() ? reader.readString() : null;
        String second = reader.readBoolean() ? reader.readString() : null;
        return new ImmutablePair<>(first, second);
    }
}
