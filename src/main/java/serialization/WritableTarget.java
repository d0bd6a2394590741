/*
 * Writes primitives, length-prefixed strings and arrays, and serializer-driven objects,
 * collections, maps and sparse arrays to a DataOutputStream around the given stream. Each
 * composite write passes this same target to the item serializers, so their output lands inline
 * after the size. A null string, array, collection, map or sparse array is written as the length
 * -1, which ReadableSource turns back into null.
 */
package serialization;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * Writes values to a stream, big-endian. A nullable value is preceded by its presence, a string or
 * collection by its length (-1 for null). {@link ReadableSource} reads the same layout.
 */
public abstract class WritableTarget {

    protected final DataOutputStream out;

    protected WritableTarget(@NonNull OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    public final void writeInt(int v) throws IOException {
        out.writeInt(v);
    }

    public final void writeShort(int v) throws IOException {
        // Only the low 16 bits of v are written.
        out.writeShort(v);
    }

    public final void writeLong(long v) throws IOException {
        out.writeLong(v);
    }

    public final void writeFloat(float v) throws IOException {
        out.writeFloat(v);
    }

    public final void writeBoolean(boolean v) throws IOException {
        out.writeBoolean(v);
    }

    public final void writeString(String s) throws IOException {
        // UTF-8 bytes behind their byte count: "hé" is 3 bytes, so 4 + 3 = 7 bytes in all, while
        // null takes just the 4 bytes of -1.
        writeByteArray(s == null ? null : s.getBytes(StandardCharsets.UTF_8));
    }

    public final void writeNonNullString(@NonNull String s) throws IOException {
        // Null raises IOException here instead of being stored as -1.
        if (s == null) {
            throw new IOException("null string");
        }
        writeString(s);
    }

    public final void writeByteArray(byte[] bytes) throws IOException {
        if (bytes == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(bytes.length);
        // An empty array writes length 0 and no bytes, and reads back empty, not null.
        out.write(bytes);
    }

    public final void writeStringArray(String[] strings) throws IOException {
        if (strings == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(strings.length);
        for (String s : strings) {
            // Elements may be null; each one becomes its own -1 length.
            writeString(s);
        }
    }

    public final void writeLongArray(long[] longs) throws IOException {
        if (longs == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(longs.length);
        for (long l : longs) {
            out.writeLong(l);
        }
    }

    public final <T> void writeObject(@NonNull T obj, @NonNull ValueSerializer<? super T> serializer) throws IOException {
        // No presence flag is written, so the reading side must use readObject, and the serializer
        // decides the whole layout.
        serializer.write(obj, this);
    }

    public final <T> void writeNullableObject(T obj, @NonNull ValueSerializer<? super T> serializer) throws IOException {
        // The flag is written even for null, so a null costs one byte.
        out.writeBoolean(obj != null);
        if (obj != null) {
            serializer.write(obj, this);
        }
    }

    /** A null collection reads back as null; its elements must not be null. */
    public final <T> void writeCollection(Collection<? extends T> items, @NonNull ValueSerializer<? super T> serializer) throws IOException {
        if (items == null) {
            out.writeInt(-1);
            return;
        }
        // Items follow in the collection's iteration order, which the reading side sees as list
        // order.
        out.writeInt(items.size());
        for (T item : items) {
            serializer.write(item, this);
        }
    }

    public final <K, V> void writeMap(Map<K, V> map, @NonNull ValueSerializer<? super K> keySerializer, @NonNull ValueSerializer<? super V> valueSerializer) throws IOException {
        if (map == null) {
            out.writeInt(-1);
            return;
        }
        out.writeInt(map.size());
        // Entries go out in the map's iteration order, each key before its value.
        for (Map.Entry<K, V> entry : map.entrySet()) {
            keySerializer.write(entry.getKey(), this);
            valueSerializer.write(entry.getValue(), this);
        }
    }

    /** A map keyed by strings. */
    public final <V> void writeMap(Map<String, V> map, @NonNull ValueSerializer<? super V> valueSerializer) throws IOException {
        writeMap(map, ValueSerializer.STRING, valueSerializer);
    }

    /** A null array reads back as null; its values must not be null. */
    public final <T> void writeSparseArray(SparseArray<? extends T> array, @NonNull ValueSerializer<? super T> serializer) throws IOException {
        if (array == null) {
            out.writeInt(-1);
            return;
        }
        int size = array.size();
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            // Keys are written in index order, which for a SparseArray is ascending key order.
            out.writeInt(array.keyAt(i));
            serializer.write(array.valueAt(i), this);
        }
    }
}
