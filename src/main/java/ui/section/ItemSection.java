/*
 * Pairs a section title with its raw item list. The title is null-checked, and the list reference
 * is stored as given, so later changes to it show in the section.
 */
package ui.section;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.util3.Preconditions2;

public final class ItemSection {

    @NonNull
    public final String title;
    @NonNull
    public final ArrayList items;

    public ItemSection(@NonNull String title, @NonNull ArrayList items) {
        Preconditions2.checkNotNullWithMessage(title, "sectionTitle");
        this.title = title;
        this.items = items;
    }
}
