package serialization;

import java.io.IOException;

/**
 * The writing half of a versioned serializer: writes its version before the object, in the layout
 * that an {@link ObjectReader} or {@link ObjectCodec} of the same type reads back.
 */
public abstract class ObjectWriter<T> implements ValueSerializer<T> {

    public final int version;

    public ObjectWriter(int version) {
        this.version = version;
    }

    public abstract void writeObject(T value, BinaryWriter writer) throws IOException;

    @Override
    public final void write(T value, WritableTarget target) throws IOException {
        target.writeInt(version);
        writeObject(value, (BinaryWriter) target);
    }

    @Override
    public final T read(ReadableSource source) throws IOException {
        throw new UnsupportedOperationException("write only");
    }
}
