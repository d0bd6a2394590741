package serialization;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * A serializer that writes its format version before the object, so that a later layout can still
 * read what an earlier one wrote.
 */
public abstract class ObjectCodec<T> implements ValueSerializer<T> {

    @NonNull
    public final String name;

    public final int version;

    public ObjectCodec(@NonNull String name, int version) {
        this.name = name;
        this.version = version;
    }

    public abstract boolean isVersionSupported(int version);

    public abstract T read(ReadableSource source, int version) throws IOException;

    public abstract void writeBody(T obj, WritableTarget target) throws IOException;

    @Override
    public final void write(T obj, WritableTarget target) throws IOException {
        target.writeInt(version);
        writeBody(obj, target);
    }

    @Override
    public final T read(ReadableSource source) throws IOException {
        int v = source.readInt();
        if (!isVersionSupported(v)) {
            throw new IOException(name + ": unsupported version " + v);
        }
        return read(source, v);
    }
}
