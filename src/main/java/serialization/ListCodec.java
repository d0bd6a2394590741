package serialization;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.List;

/**
 * A list stored as its size followed by its items, each through the item serializer; the items
 * must not be null.
 */
public final class ListCodec<T> implements ValueSerializer<List<T>> {

    @NonNull
    private final ValueSerializer<T> itemSerializer;

    public ListCodec(@NonNull ValueSerializer<T> itemSerializer) {
        this.itemSerializer = itemSerializer;
    }

    @Override
    public void write(List<T> value, WritableTarget target) throws IOException {
        target.writeCollection(value, itemSerializer);
    }

    @Override
    public List<T> read(ReadableSource source) throws IOException {
        return source.readNonNullCollectionNonNull(itemSerializer);
    }
}
