package serialization;

import androidx.annotation.NonNull;

import java.util.List;

/** Readers of lists written by {@link ItemWriter}. */
public final class ItemReader {

    private ItemReader() {
    }

    /** The list layout of ItemWriter with the same item serializer and nullableItems flag. */
    @NonNull
    public static <T> ValueSerializer<List<T>> listOf(@NonNull ValueSerializer<T> itemSerializer, boolean nullableItems) {
        return new ItemWriter<>(itemSerializer, nullableItems);
    }
}
