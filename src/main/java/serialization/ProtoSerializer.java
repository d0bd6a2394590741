package serialization;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.apache.thrift.TBase;
import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;

/**
 * A protocol struct to its binary form and back, as stored alongside the app's own models.
 */
public final class ProtoSerializer {

    private ProtoSerializer() {
    }

    /** The struct's bytes, or null when it can't be written. */
    @Nullable
    public static byte[] serialize(@NonNull TBase<?, ?> struct) {
        try {
            return new TSerializer(new TBinaryProtocol.Factory()).serialize(struct);
        } catch (Exception e) {
            return null;
        }
    }

    /** The struct read back from its bytes, or null when they can't be read. */
    @Nullable
    public static <T extends TBase<?, ?>> T deserialize(@NonNull Class<T> type, @NonNull byte[] bytes) {
        try {
            T struct = type.getDeclaredConstructor().newInstance();
            new TDeserializer(new TBinaryProtocol.Factory()).deserialize(struct, bytes);
            return struct;
        } catch (Exception e) {
            return null;
        }
    }
}
