/*
 * Serializes values of one family of classes by writing an int type id before each value. write
 * looks up the id and writer by the value's class, and read looks up the reader by the stored id,
 * so the writer and reader registered under one id must agree on the layout. CoderRegistryBuilder
 * collects both maps and hands them to the constructor.
 */
package serialization;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.util3.ImmutablePair;

/**
 * Serializes a family of classes: each class is written as its type id followed by the object,
 * through the writer registered for the class; reading picks the reader by the stored id.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class CoderRegistry<T> implements ValueSerializer<T> {

    @NonNull
    private final Map<Class<?>, ImmutablePair<Integer, ValueSerializer>> writers;

    @NonNull
    private final Map<Integer, ValueSerializer> readers;

    /**
     * @param writers the type id and writer of each class
     * @param readers the reader of each type id
     */
    public CoderRegistry(@NonNull Map<Class<? extends T>, ? extends ImmutablePair<Integer, ? extends ValueSerializer<? extends T>>> writers,
                         @NonNull Map<Integer, ? extends ValueSerializer<? extends T>> readers) {
        // Both maps are copied, so calls on the builder after build() do not change this registry.
        this.writers = new HashMap<>((Map) writers);
        this.readers = new HashMap<>(readers);
    }

    @Override
    public void write(T value, WritableTarget target) throws IOException {
        // Lookup is by exact runtime class: a subclass of a registered class has no entry and gets
        // an IOException, and a null value fails at getClass().
        ImmutablePair<Integer, ValueSerializer> writer = writers.get(value.getClass());
        if (writer == null) {
            throw new IOException("no type id registered for " + value.getClass().getName());
        }
        target.writeInt(writer.first);
        writer.second.write(value, target);
    }

    @Override
    public T read(ReadableSource source) throws IOException {
        int id = source.readInt();
        ValueSerializer reader = readers.get(id);
        if (reader == null) {
            throw new IOException("no reader registered for type id " + id);
        }
        return (T) reader.read(source);
    }

    public static final class CoderRegistryBuilder<T> {

        private final Map<Class<? extends T>, ImmutablePair<Integer, ValueSerializer<? extends T>>> writers = new HashMap<>();
        private final Map<Integer, ValueSerializer<? extends T>> readers = new HashMap<>();

        @NonNull
        public <S extends T> CoderRegistryBuilder<T> add(int id, @NonNull Class<S> type, @NonNull ValueSerializer<? super S> writer, @NonNull ValueSerializer<? extends S> reader) {
            // Adding an id or class a second time replaces the earlier entry; ids must stay fixed
            // once values are stored, since read depends on them.
            writers.put(type, new ImmutablePair<>(id, (ValueSerializer) writer));
            readers.put(id, reader);
            return this;
        }

        @NonNull
        public <S extends T> CoderRegistryBuilder<T> register(int id, @NonNull Class<S> type, @NonNull ValueSerializer<? super S> writer, @NonNull ValueSerializer<? extends S> reader) {
            return add(id, type, writer, reader);
        }

        @NonNull
        public CoderRegistry<T> build() {
            return new CoderRegistry<>(writers, readers);
        }
    }
}
