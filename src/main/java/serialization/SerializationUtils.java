/*
 * Converts a value to a byte array by running its SparseArrayWriter over a BinaryWriter on an
 * in-memory buffer. The reverse runs a SparseArrayReader over a ParcelReader on the bytes. An
 * IOException either way becomes an IllegalStateException.
 */
package serialization;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Turns a value into bytes with its writer, and bytes back into a value with its reader.
 */
public final class SerializationUtils {

    private SerializationUtils() {
    }

    @NonNull
    public static <T> byte[] serialize(@NonNull T value, @NonNull SparseArrayWriter<? super T> writer) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            BinaryWriter out = new BinaryWriter(buffer);
            writer.write(value, out);
            // Flushes the underlying stream so that every written byte reaches the buffer before
            // it is copied.
            out.out.flush();
        } catch (IOException e) {
            throw new IllegalStateException("Unable to serialize " + value, e);
        }
        return buffer.toByteArray();
    }

    public static <T> T deserialize(@NonNull byte[] bytes, @NonNull SparseArrayReader<? extends T> reader) {
        try {
            return reader.read(new ParcelReader(new ByteArrayInputStream(bytes)));
        } catch (IOException e) {
            throw new IllegalStateException("Unable to deserialize " + bytes.length + " bytes", e);
        }
    }
}
