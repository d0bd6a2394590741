/*
 * Versioned serializer base whose read and write bodies take a ParcelReader and a BinaryWriter,
 * plus a builder for families of classes. ObjectCodec reaches these bodies: it writes the version
 * int first, and on read it checks that int before calling them. The built serializer writes
 * version 0, then the id of the object's registered class, then that class's writer's output.
 * Reading takes the version, then the id, then runs the reader registered under that id.
 */
package serialization;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An {@link ObjectCodec} named after the class it writes, working on {@link ParcelReader} and
 * {@link BinaryWriter}.
 */
public abstract class ObjectSerializer<T> extends ObjectCodec<T> {

    /**
     * The class's name becomes the codec name shown in the unsupported-version error.
     */
    public ObjectSerializer(int version, @NonNull Class<T> type) {
        super(type.getName(), version);
    }

    public abstract T read(ParcelReader source, int version) throws IOException;

    public abstract void writeBody(T obj, BinaryWriter target) throws IOException;

    @Override
    public final T read(ReadableSource source, int version) throws IOException {
        // The source must be a ParcelReader; any other ReadableSource fails here with
        // ClassCastException.
        return read((ParcelReader) source, version);
    }

    @Override
    public final void writeBody(T obj, WritableTarget target) throws IOException {
        // Likewise the target must be a BinaryWriter.
        writeBody(obj, (BinaryWriter) target);
    }

    /**
     * Puts together a serializer for a family of classes: each class is registered under a number
     * that is written before the object and chooses the reader when reading back.
     */
    public static final class Builder<T> {

        /**
         * Keyed by id for reading; a second registration under the same id replaces the reader,
         * while both classes keep that id for writing.
         */
        private final Map<Integer, ValueSerializer> readers = new LinkedHashMap<>();
        private final Map<Class<?>, Integer> ids = new LinkedHashMap<>();
        private final Map<Class<?>, ValueSerializer> writers = new LinkedHashMap<>();

        @NonNull
        public <S extends T> Builder<T> register(int id, @NonNull Class<S> type, @NonNull ValueSerializer<? super S> writer, @NonNull ValueSerializer<? extends S> reader) {
            readers.put(id, reader);
            ids.put(type, id);
            writers.put(type, writer);
            return this;
        }

        @NonNull
        public <S extends T> Builder<T> add(int id, @NonNull Class<S> type, @NonNull ValueSerializer<S> serializer) {
            return register(id, type, serializer, serializer);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ObjectSerializer<T> build() {
            // Copies, so that registering after build leaves the built serializer unchanged.
            final Map<Integer, ValueSerializer> readers = new LinkedHashMap<>(this.readers);
            final Map<Class<?>, Integer> ids = new LinkedHashMap<>(this.ids);
            final Map<Class<?>, ValueSerializer> writers = new LinkedHashMap<>(this.writers);
            return new ObjectSerializer<T>(0, (Class<T>) (Class<?>) Object.class) {
                @Override
                public boolean isVersionSupported(int version) {
                    return version == 0;
                }

                @Override
                public T read(ParcelReader source, int version) throws IOException {
                    int id = source.readInt();
                    ValueSerializer reader = readers.get(id);
                    if (reader == null) {
                        throw new IOException("no class registered under " + id);
                    }
                    return (T) reader.read(source);
                }

                @Override
                public void writeBody(T obj, BinaryWriter target) throws IOException {
                    Class<?> type = obj.getClass();
                    // Without an exact match, the first registered class in registration order
                    // that the object is an instance of is used; with Animal registered before
                    // Dog, a subclass of Dog writes under Animal's id.
                    if (!ids.containsKey(type)) {
                        for (Class<?> registered : ids.keySet()) {
                            if (registered.isInstance(obj)) {
                                type = registered;
                                break;
                            }
                        }
                    }
                    Integer id = ids.get(type);
                    if (id == null) {
                        throw new IOException("no id registered for " + obj.getClass().getName());
                    }
                    target.writeInt(id);
                    // The writer's output follows the id with no length, so the reader registered
                    // under that id must consume exactly what this writer wrote.
                    writers.get(type).write(obj, target);
                }
            };
        }
    }
}
