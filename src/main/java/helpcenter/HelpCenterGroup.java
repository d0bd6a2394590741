/*
 * Holds one help center group, an id with a name, a subtitle and two lists of items called
 * sections and items. Equality and hashing use only the id, so two groups with the same id but
 * different content count as equal in sets and map keys.
 */
package helpcenter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import hashing.HashUtils;

public final class HelpCenterGroup {

    public final long id;

    public final String name;

    @NonNull
    public final List<HelpCenterItem> items;

    @NonNull
    public final List<HelpCenterItem> sections;

    public final String subtitle;

    public HelpCenterGroup(long id, String name, String subtitle, @NonNull ArrayList<HelpCenterItem> sections, @NonNull ArrayList<HelpCenterItem> items) {
        this.id = id;
        this.name = name;
        this.subtitle = subtitle;
        // unmodifiableList wraps the given ArrayList rather than copying it, so later changes a
        // caller makes to that list still show through these fields.
        this.sections = Collections.unmodifiableList(sections);
        this.items = Collections.unmodifiableList(items);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HelpCenterGroup)) return false;

        HelpCenterGroup that = (HelpCenterGroup) o;

        return this.id == that.id;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hash(id);
    }
}
