/*
 * Reads primitives, length-prefixed strings and arrays, and serializer-driven objects, lists, maps
 * and sparse arrays from a DataInputStream, in the order and big-endian layout that WritableTarget
 * writes them. A negative length or size marks a stored null and yields null. The NonNull variants
 * pass their result through nonNull, which turns null into an IOException. Composite reads hand
 * this same source to each item's serializer, so nested values share one stream position.
 */
package serialization;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads what a {@link WritableTarget} wrote, in the same order. A "NonNull" read throws an
 * IOException where the stored value is null.
 */
public abstract class ReadableSource {

    protected final DataInputStream in;

    protected ReadableSource(@NonNull InputStream in) {
        this.in = new DataInputStream(in);
    }

    /**
     * Four bytes, big-endian; a stream that ends early throws EOFException.
     */
    public final int readInt() throws IOException {
        return in.readInt();
    }

    public final short readShort() throws IOException {
        return in.readShort();
    }

    public final long readLong() throws IOException {
        return in.readLong();
    }

    public final float readFloat() throws IOException {
        return in.readFloat();
    }

    public final boolean readBoolean() throws IOException {
        return in.readBoolean();
    }

    public final String readString() throws IOException {
        byte[] bytes = readByteArray();
        // Decodes as UTF-8, matching writeString; a stored length of -1 gives null rather than an
        // empty string.
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    @NonNull
    public final String readNonNullString() throws IOException {
        return nonNull(readString());
    }

    public final byte[] readByteArray() throws IOException {
        int length = in.readInt();
        // Any negative length, not just -1, is read as null; a length of 0 gives an empty array.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        // readFully blocks until all length bytes arrive and throws EOFException if the stream
        // ends first.
        in.readFully(bytes);
        return bytes;
    }

    @NonNull
    public final byte[] readNonNullByteArray() throws IOException {
        return nonNull(readByteArray());
    }

    public final String[] readStringArray() throws IOException {
        int length = in.readInt();
        if (length < 0) {
            return null;
        }
        String[] strings = new String[length];
        for (int i = 0; i < length; i++) {
            // Each element carries its own length, so null elements written by writeStringArray
            // come back as null.
            strings[i] = readString();
        }
        return strings;
    }

    public final long[] readLongArray() throws IOException {
        int length = in.readInt();
        if (length < 0) {
            return null;
        }
        long[] longs = new long[length];
        for (int i = 0; i < length; i++) {
            longs[i] = in.readLong();
        }
        return longs;
    }

    @NonNull
    public final <T> T readObject(@NonNull ValueSerializer<T> serializer) throws IOException {
        // No presence flag is read, so this pairs with writeObject; a serializer that returns null
        // raises IOException.
        return nonNull(serializer.read(this));
    }

    public final <T> T readNullableObject(@NonNull ValueSerializer<T> serializer) throws IOException {
        // Reads the boolean that writeNullableObject puts first; false means nothing else was
        // stored.
        return in.readBoolean() ? serializer.read(this) : null;
    }

    public final <T> ArrayList<T> readList(@NonNull ValueSerializer<T> serializer) throws IOException {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(serializer.read(this));
        }
        return list;
    }

    /** A list that must be stored and whose items are never null. */
    @NonNull
    public final <T> ArrayList<T> readNonNullCollectionNonNull(@NonNull ValueSerializer<T> serializer) throws IOException {
        // A stored null list and a null item both raise IOException; the items are checked only
        // after the whole list has been read.
        ArrayList<T> list = nonNull(readList(serializer));
        for (T item : list) {
            nonNull(item);
        }
        return list;
    }

    public final <K, V> HashMap<K, V> readMap(@NonNull ValueSerializer<K> keySerializer, @NonNull ValueSerializer<V> valueSerializer) throws IOException {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        HashMap<K, V> map = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            K key = keySerializer.read(this);
            // The key is read before its value; a repeated key keeps the last value.
            map.put(key, valueSerializer.read(this));
        }
        return map;
    }

    /** Reads a map written by writeMap into the given map, which it returns; null when none was stored. */
    public final <K, V, M extends Map<K, V>> M readMap(@NonNull ValueSerializer<K> keySerializer, @NonNull ValueSerializer<V> valueSerializer, @NonNull M map) throws IOException {
        HashMap<K, V> read = readMap(keySerializer, valueSerializer);
        // On null the given map is left untouched; otherwise the entries merge into it, replacing
        // values under equal keys.
        if (read == null) {
            return null;
        }
        map.putAll(read);
        return map;
    }

    /** A map keyed by strings. */
    public final <V> HashMap<String, V> readMap(@NonNull ValueSerializer<V> valueSerializer) throws IOException {
        // Keys go through STRING, so a null key stored as length -1 reads back as null.
        return readMap(ValueSerializer.STRING, valueSerializer);
    }

    @NonNull
    public final <V> HashMap<String, V> readNonNullMap(@NonNull ValueSerializer<V> valueSerializer) throws IOException {
        return nonNull(readMap(valueSerializer));
    }

    private static <T> T nonNull(T value) throws IOException {
        // Shared guard of every NonNull read; its IOException message does not say which value was
        // null.
        if (value == null) {
            throw new IOException("unexpected null");
        }
        return value;
    }

    public final <T> SparseArray<T> readSparseArray(@NonNull ValueSerializer<T> serializer) throws IOException {
        int size = in.readInt();
        if (size < 0) {
            return null;
        }
        SparseArray<T> array = new SparseArray<>(size);
        for (int i = 0; i < size; i++) {
            int key = in.readInt();
            // append is cheapest when keys ascend, as writeSparseArray writes them in keyAt order;
            // keys that arrive out of order still land in place.
            array.append(key, serializer.read(this));
        }
        return array;
    }

    /** A sparse array that must be stored and whose values are never null. */
    @NonNull
    public final <T> SparseArray<T> readNonNullSparseArrayNonNull(@NonNull ValueSerializer<T> serializer) throws IOException {
        SparseArray<T> array = nonNull(readSparseArray(serializer));
        for (int i = 0; i < array.size(); i++) {
            // Values are checked by index after the whole array has been read.
            nonNull(array.valueAt(i));
        }
        return array;
    }
}
