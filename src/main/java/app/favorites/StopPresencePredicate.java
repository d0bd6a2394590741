package app.favorites;

import java.util.List;
import java.util.function.Predicate;

/** Accepts the items missing from the given list. */
public final class StopPresencePredicate implements Predicate<Object> {
    public final List<?> items;

    public StopPresencePredicate(List<?> items) {
        this.items = items;
    }

    @Override
    public boolean test(Object item) {
        return !this.items.contains(item);
    }
}
