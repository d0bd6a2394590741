/*
 * Holds one help center entry, an id, a title, a text, an order and a level. Equality and hashing
 * go only by id, the same rule HelpCenterGroup uses for its groups.
 */
package helpcenter;

import androidx.annotation.NonNull;

import com.cytadex.util.Text;

import app.util3.Preconditions2;

import hashing.HashUtils;

public final class HelpCenterItem {
    /**
     * ID of this item.
     */
    public final long id;

    /**
     * Title of this item.
     */
    @NonNull
    public final String title;

    /**
     * Text of this item.
     */
    @NonNull
    public final Text text;

    /**
     * Position of this item.
     */
    public final int order;

    /**
     * Level of this item.
     */
    public final int level;

    public HelpCenterItem(long id, @NonNull String title, @NonNull Text text, int order, int level) {
        this.id = id;
        // Only title is checked here, and a null title fails before any field is set.
        Preconditions2.checkNotNullWithMessage(title, "title");
        this.title = title;
        this.text = text;
        this.level = level;
        this.order = order;
    }

    /**
     * Items with equal ids are equal even when their title, text, order or level differ.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HelpCenterItem)) return false;

        HelpCenterItem that = (HelpCenterItem) o;
        return id == that.id;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hash(id);
    }
}
