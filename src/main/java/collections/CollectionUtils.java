/*
 * Gathers null-tolerant emptiness checks, first-item lookups, list copying and trimming,
 * element-wise equality, and size-prefixed text for collections and maps. Many methods are
 * aliases: getFirst and firstOrNull call first, asParcelableList calls toArrayList,
 * describeCollection and toString call describe, and the filtering converters all hand off to
 * ListTransformer (a list from transform, a set from transformSet), so filtering and conversion
 * behave as that class defines.
 */
package collections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.core.common.util.Converter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.util3.ItemPredicate;

/** Null-safe collection helpers and readable descriptions of collections for logs. */
public final class CollectionUtils {

    /**
     * Private and empty, so no instance is made from outside; every member is static.
     */
    private CollectionUtils() {
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        // A null collection counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(@Nullable Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable Collection<?> collection) {
        return !isEmpty(collection);
    }

    /** The first item, or null for a null or empty collection. */
    @Nullable
    public static <T> T first(@Nullable Iterable<T> items) {
        if (items == null) return null;
        Iterator<T> it = items.iterator();
        // A first element that is itself null also yields null, so the result cannot tell an empty
        // collection from a leading null.
        return it.hasNext() ? it.next() : null;
    }

    @Nullable
    public static <T> T getFirst(@Nullable Iterable<T> items) {
        return first(items);
    }

    @Nullable
    public static <T> T firstOrNull(@Nullable Iterable<T> items) {
        return first(items);
    }

    /** The first count items (all of them when there are fewer). */
    @NonNull
    public static <T> List<T> limit(int count, @NonNull List<T> items) {
        // A list already short enough is returned as is, not copied; a longer one gives a new
        // ArrayList, e.g. five items with count 3 give a copy of items 0 to 2. A negative count
        // reaches subList and makes it throw.
        return items.size() <= count ? items : new ArrayList<>(items.subList(0, count));
    }

    /** The collection itself when it is an ArrayList, else a copy. */
    @NonNull
    public static <T> ArrayList<T> toArrayList(@NonNull Collection<T> items) {
        // An ArrayList input is returned itself, so changes to the result change the input.
        return items instanceof ArrayList ? (ArrayList<T>) items : new ArrayList<>(items);
    }

    @NonNull
    public static <T> ArrayList<T> asParcelableList(@NonNull Collection<T> items) {
        return toArrayList(items);
    }

    @NonNull
    public static <I, O> ArrayList<O> toArrayList(@NonNull Iterable<? extends I> items, @Nullable ItemPredicate<? super I> filter, @NonNull Converter<? super I, ? extends O, ?> converter) {
        return ListTransformer.transform(items, filter, converter);
    }

    @NonNull
    public static <I, O> ArrayList<O> convert(@NonNull Iterable<? extends I> items, @Nullable ItemPredicate<? super I> filter, @NonNull Converter<? super I, ? extends O, ?> converter) {
        return ListTransformer.transform(items, filter, converter);
    }

    @NonNull
    public static <I, O> ArrayList<O> map(@NonNull Iterable<? extends I> items, @Nullable ItemPredicate<? super I> filter, @NonNull Converter<? super I, ? extends O, ?> converter) {
        return ListTransformer.transform(items, filter, converter);
    }

    @NonNull
    public static <I, O> ArrayList<O> filterAndConvert(@NonNull Iterable<? extends I> items, @Nullable ItemPredicate<? super I> filter, @NonNull Converter<? super I, ? extends O, ?> converter) {
        return ListTransformer.transform(items, filter, converter);
    }

    @NonNull
    public static <I, O> HashSet<O> toHashSet(@NonNull Iterable<? extends I> items, @Nullable ItemPredicate<? super I> filter, @NonNull Converter<? super I, ? extends O, ?> converter) {
        return ListTransformer.transformSet(items, filter, converter);
    }

    /** Same size and equal items in the same order; two nulls are equal. */
    public static boolean isEqual(@Nullable Collection<?> a, @Nullable Collection<?> b) {
        // If either is null they are equal only when both are; e.g. null against an empty list
        // gives false.
        if (a == null || b == null) return a == b;
        // Matching sizes let the loop take one item from each iterator per step without running b
        // out early.
        if (a.size() != b.size()) return false;
        Iterator<?> ia = a.iterator();
        Iterator<?> ib = b.iterator();
        while (ia.hasNext()) {
            if (!Objects.equals(ia.next(), ib.next())) return false;
        }
        return true;
    }

    /** The items joined by commas. */
    @NonNull
    public static String join(@NonNull Iterable<?> items) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            // A comma goes in only once the builder holds text, so an empty first item adds no
            // comma; e.g. an empty string then b gives b.
            if (sb.length() > 0) sb.append(',');
            sb.append(item);
        }
        return sb.toString();
    }

    /** "[a, b]" with the size first, e.g. "2:[a, b]"; "null" for null. */
    @NonNull
    public static String describe(@Nullable Collection<?> items) {
        return items == null ? "null" : items.size() + ":" + items;
    }

    @NonNull
    public static String describeCollection(@Nullable Collection<?> items) {
        return describe(items);
    }

    @NonNull
    public static String toString(@Nullable Collection<?> items) {
        return describe(items);
    }

    @NonNull
    public static String describeMap(@Nullable Map<?, ?> map) {
        // Uses the map's own toString after the size, e.g. one entry k to v gives 1:{k=v}.
        return map == null ? "null" : map.size() + ":" + map;
    }
}
