package serialization;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * An {@link ObjectCodec} named after the class it writes, working on {@link ParcelReader} and
 * {@link BinaryWriter}.
 */
public abstract class ObjectSerializer<T> extends ObjectCodec<T> {

    public ObjectSerializer(int version, @NonNull Class<T> type) {
        super(type.getName(), version);
    }

    public abstract T read(ParcelReader source, int version) throws IOException;

    public abstract void writeBody(T obj, BinaryWriter target) throws IOException;

    @Override
    public final T read(ReadableSource source, int version) throws IOException {
        return read((ParcelReader) source, version);
    }

    @Override
    public final void writeBody(T obj, WritableTarget target) throws IOException {
        writeBody(obj, (BinaryWriter) target);
    }
}
