package app.util4;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * Filters items by the query last set: an item matches when every word of the query is found, in
 * any case, among the texts that textsOf gives for it. With no query set, every item matches.
 */
public final class QueryFilter<T> {

    @NonNull
    public final Function<? super T, ? extends List<? extends CharSequence>> textsOf;

    public String query;

    public QueryFilter(@NonNull Function<? super T, ? extends List<? extends CharSequence>> textsOf) {
        this.textsOf = textsOf;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public boolean matches(T item) {
        if (query == null || query.trim().isEmpty()) return true;
        StringBuilder texts = new StringBuilder();
        for (CharSequence text : textsOf.apply(item)) {
            texts.append(text).append('\n');
        }
        String haystack = texts.toString().toLowerCase(Locale.ROOT);
        for (String word : query.trim().toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!haystack.contains(word)) return false;
        }
        return true;
    }
}
