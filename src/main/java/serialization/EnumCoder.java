package serialization;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Writes an enum constant as its index in the given array, so the stored form survives a reorder
 * of the enum's declaration as long as the array keeps its order.
 */
public class EnumCoder<T extends Enum<T>> implements ValueSerializer<T> {

    @NonNull
    public final Class<T> type;

    @NonNull
    private final T[] values;

    public EnumCoder(@NonNull Class<T> type, @NonNull T[] values) {
        this.type = type;
        this.values = values;
    }

    @Override
    public void write(T value, WritableTarget target) throws IOException {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                target.writeInt(i);
                return;
            }
        }
        throw new IOException(type.getName() + ": no code for " + value);
    }

    @Override
    public T read(ReadableSource source) throws IOException {
        int i = source.readInt();
        if (i < 0 || i >= values.length) {
            throw new IOException(type.getName() + ": unknown code " + i);
        }
        return values[i];
    }

    /** The constant's index in the array, the code a preference stores. */
    public short encode(T value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return (short) i;
            }
        }
        throw new IllegalArgumentException(type.getName() + ": no code for " + value);
    }

    /** The constant at the stored index. */
    public T decode(short code) {
        return values[code];
    }
}
