package serialization;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Turns one object into bytes with its serializer, and back.
 */
public final class BinarySerializer {

    private BinarySerializer() {
    }

    @NonNull
    public static <T> byte[] toBytes(@NonNull T obj, @NonNull ValueSerializer<? super T> serializer) {
        return toBytes(obj, serializer, new ByteArrayOutputStream());
    }

    /**
     * Writes through the given buffer, which is reset first so that it can be reused.
     */
    @NonNull
    public static <T> byte[] toBytes(@NonNull T obj, @NonNull ValueSerializer<? super T> serializer, @NonNull ByteArrayOutputStream buffer) {
        buffer.reset();
        try {
            BinaryWriter writer = new BinaryWriter(buffer);
            serializer.write(obj, writer);
            writer.out.flush();
        } catch (IOException e) {
            throw new IllegalStateException("Unable to serialize " + obj, e);
        }
        return buffer.toByteArray();
    }

    /**
     * Bytes that the serializer cannot read give an IllegalStateException.
     */
    public static <T> T fromBytes(@NonNull byte[] bytes, @NonNull ValueSerializer<T> serializer) {
        try {
            return serializer.read(new ParcelReader(new ByteArrayInputStream(bytes)));
        } catch (IOException e) {
            throw new IllegalStateException("Unable to deserialize " + bytes.length + " bytes", e);
        }
    }
}
