package serialization;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Writes one of a fixed set of values as its position in {@link #items}, as a short, so the items
 * keep their order for stored values to read back.
 */
public final class ItemArrayCoder<T> implements ValueSerializer<T> {

    @NonNull
    public final T[] items;

    @SafeVarargs
    public ItemArrayCoder(@NonNull T... items) {
        this.items = items;
    }

    @Override
    public void write(T value, WritableTarget target) throws IOException {
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(value)) {
                target.writeShort(i);
                return;
            }
        }
        throw new IOException("No code for " + value);
    }

    @Override
    public T read(ReadableSource source) throws IOException {
        final int code = source.readShort();
        if (code < 0 || code >= items.length) {
            throw new IOException("No item for code " + code);
        }
        return items[code];
    }
}
