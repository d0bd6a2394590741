package app.favorites;

import com.cytadex.app.useraccount.manager.favorites.FavoriteLineGroup;
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource;

import java.util.List;
import java.util.function.Predicate;

/**
 * kind 0 accepts the frequent line groups (not the favourite ones, which share the list) missing
 * from the given list (the entries an update removes); kind 1 accepts the items still held in it.
 */
public final class LineGroupPresencePredicate implements Predicate<Object> {
    public final int kind;
    public final List<?> items;

    public LineGroupPresencePredicate(int kind, List<?> items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public boolean test(Object item) {
        return this.kind == 0 ? ((FavoriteLineGroup) item).source == FavoriteSource.FREQUENT && !this.items.contains(item) : this.items.contains(item);
    }
}
