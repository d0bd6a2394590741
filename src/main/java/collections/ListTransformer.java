/*
 * Applies the optional filter, then the converter, to each item in iteration order and adds each
 * result to a target collection. transformInto does the work; the other public methods wrap it,
 * choosing a new ArrayList (transform and its aliases) or a new HashSet (transformSet, toHashSet),
 * while join converts into a list first and then joins. Exceptions from the converter, checked or
 * not, leave through convert without wrapping.
 */
package collections;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.core.common.util.Converter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import app.util3.ItemPredicate;

/**
 * Converts the items of a collection, in order, keeping only those the filter accepts (a null
 * filter accepts all). An exception thrown by the converter passes through unchanged.
 */
public final class ListTransformer {

    /**
     * Private and empty; every member is static.
     */
    private ListTransformer() {
    }

    @NonNull
    public static <I, O, C extends Collection<? super O>> C transformInto(@NonNull Iterable<? extends I> items, @Nullable ItemPredicate<? super I> filter, @NonNull Converter<? super I, ? extends O, ?> converter, @NonNull C target) {
        for (I item : items) {
            // The converter runs only for items the filter accepts, so rejected items are never
            // converted.
            if (filter == null || filter.invoke(item)) {
                target.add(ListTransformer.<I, O>convert(converter, item));
            }
        }
        // The target passed in is returned, so results are appended after anything it already
        // holds.
        return target;
    }

    @NonNull
    public static <I, O, C extends Collection<? super O>> C mapInto(@NonNull Iterable<? extends I> items, @Nullable ItemPredicate<? super I> filter, @NonNull Converter<? super I, ? extends O, ?> converter, @NonNull C target) {
        return transformInto(items, filter, converter, target);
    }

    @NonNull
    public static <I, O> ArrayList<O> transform(@NonNull Iterable<? extends I> items, @Nullable ItemPredicate<? super I> filter, @NonNull Converter<? super I, ? extends O, ?> converter) {
        return transformInto(items, filter, converter, new ArrayList<O>());
    }

    @NonNull
    public static <I, O> ArrayList<O> map(@NonNull Iterable<? extends I> items, @Nullable ItemPredicate<? super I> filter, @NonNull Converter<? super I, ? extends O, ?> converter) {
        return transform(items, filter, converter);
    }

    @NonNull
    public static <I, O> ArrayList<O> transformList(@NonNull Iterable<? extends I> items, @Nullable ItemPredicate<? super I> filter, @NonNull Converter<? super I, ? extends O, ?> converter) {
        return transform(items, filter, converter);
    }

    @NonNull
    public static <I, O> ArrayList<O> toList(@NonNull Iterable<? extends I> items, @Nullable ItemPredicate<? super I> filter, @NonNull Converter<? super I, ? extends O, ?> converter) {
        return transform(items, filter, converter);
    }

    @NonNull
    public static <I, O> ArrayList<O> convert(@NonNull Iterable<? extends I> items, @Nullable ItemPredicate<? super I> filter, @NonNull Converter<? super I, ? extends O, ?> converter) {
        return transform(items, filter, converter);
    }

    @NonNull
    public static <I, O> HashSet<O> transformSet(@NonNull Iterable<? extends I> items, @Nullable ItemPredicate<? super I> filter, @NonNull Converter<? super I, ? extends O, ?> converter) {
        // A HashSet keeps no order and merges equal results; e.g. two items that both convert to x
        // leave one element.
        return transformInto(items, filter, converter, new HashSet<O>());
    }

    @NonNull
    public static <I, O> HashSet<O> toHashSet(@NonNull Iterable<? extends I> items, @Nullable ItemPredicate<? super I> filter, @NonNull Converter<? super I, ? extends O, ?> converter) {
        return transformSet(items, filter, converter);
    }

    /** The converted items joined by commas. */
    @NonNull
    public static <I> String join(@NonNull Iterable<? extends I> items, @Nullable ItemPredicate<? super I> filter, @NonNull Converter<? super I, ?, ?> converter) {
        StringBuilder sb = new StringBuilder();
        for (Object o : transform(items, filter, converter)) {
            if (sb.length() > 0) sb.append(',');
            // Same comma rule as CollectionUtils.join: a comma goes in only once text exists, so
            // an empty first result adds none.
            sb.append(o);
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static <I, O> O convert(Converter<? super I, ? extends O, ?> converter, I item) {
        try {
            // Any exception, a RuntimeException included, is caught here and rethrown as the same
            // object through sneakyThrow; the throw keyword ends the method, since sneakyThrow
            // never returns normally.
            return converter.convert(item);
        } catch (Exception e) {
            throw ListTransformer.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Exception> T sneakyThrow(Exception e) throws T {
        // The cast to T is unchecked and erased, so it cannot fail at runtime and lets a checked
        // exception leave a method that does not declare it.
        throw (T) e;
    }
}
