package app.favorites;

import java.util.List;
import java.util.function.Predicate;

/** Accepts the items held in the given list. */
public final class ItemPresentPredicate implements Predicate<Object> {
    public final List<?> items;

    public ItemPresentPredicate(List<?> items) {
        this.items = items;
    }

    @Override
    public boolean test(Object item) {
        return this.items.contains(item);
    }
}
