package app.commons;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Filters a collection into a new list. */
public final class CollectionFilter {

    private CollectionFilter() {
    }

    /** The items the predicate accepts, in their order; the source is left unchanged. */
    public static <T> List<T> filter(Iterable<T> items, Predicate<? super T> predicate) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : items) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
