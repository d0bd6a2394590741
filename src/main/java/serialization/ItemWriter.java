package serialization;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A list stored as its size (-1 for a null list) followed by its items through the item
 * serializer; with nullableItems each item is stored as a nullable object. {@link ItemReader}
 * reads the same layout back.
 */
public final class ItemWriter<T> implements ValueSerializer<List<T>> {

    @NonNull
    public final ValueSerializer<T> itemSerializer;
    public final boolean nullableItems;

    public ItemWriter(@NonNull ValueSerializer<T> itemSerializer, boolean nullableItems) {
        this.itemSerializer = itemSerializer;
        this.nullableItems = nullableItems;
    }

    @Override
    public void write(List<T> value, WritableTarget target) throws IOException {
        if (value == null) {
            target.writeInt(-1);
            return;
        }
        target.writeInt(value.size());
        for (T item : value) {
            if (nullableItems) {
                target.writeNullableObject(item, itemSerializer);
            } else {
                itemSerializer.write(item, target);
            }
        }
    }

    @Override
    public List<T> read(ReadableSource source) throws IOException {
        int size = source.readInt();
        if (size < 0) {
            return null;
        }
        ArrayList<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(nullableItems ? source.readNullableObject(itemSerializer) : itemSerializer.read(source));
        }
        return list;
    }
}
