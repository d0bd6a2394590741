package serialization;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * The reading half of a versioned serializer: reads the version an {@link ObjectWriter} wrote and
 * then the object, refusing versions it does not support.
 */
public abstract class ObjectReader<T> implements ValueSerializer<T> {

    @NonNull
    public final String name;

    public ObjectReader(@NonNull Class<T> type) {
        this.name = type.getName();
    }

    public abstract boolean isVersionSupported(int version);

    public abstract T readObject(ParcelReader in, int version) throws IOException;

    @Override
    public final T read(ReadableSource source) throws IOException {
        int v = source.readInt();
        if (!isVersionSupported(v)) {
            throw new IOException(name + ": unsupported version " + v);
        }
        return readObject((ParcelReader) source, v);
    }

    @Override
    public final void write(T value, WritableTarget target) throws IOException {
        throw new UnsupportedOperationException("read only");
    }
}
