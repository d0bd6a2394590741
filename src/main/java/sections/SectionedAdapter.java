/*
 * Lays out a RecyclerView list of sections, each shown as one header row followed by its item
 * rows. setItems computes where every header sits and the total row count. getItemViewType and
 * onBindViewHolder map a row position back to a section and an item index from those offsets, then
 * hand off to the subclass's abstract create and bind methods. Subclasses may return other view
 * types as long as the isSection...ViewType checks accept them.
 */
package sections;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list made of sections: each section is one header row followed by its item rows. The
 * subclass chooses the view types; a type is either a header type or an item type.
 */
public abstract class SectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int HEADER_VIEW_TYPE = 0;
    public static final int ITEM_VIEW_TYPE = 1;

    @NonNull
    public List<? extends Section> sections = Collections.emptyList();

    /** The adapter position of each section's header. */
    @NonNull
    public final ArrayList<Integer> sectionOffsets = new ArrayList<>();

    public int totalCount;

    /**
     * Nothing is shown until this is called; a null list counts as empty. Example: sections with 2
     * and 3 items give offsets [0, 3] and totalCount 7, since each section adds one header row
     * even when it has no items.
     */
    public void setItems(List<? extends Section> sections) {
        this.sections = sections == null ? Collections.emptyList() : sections;
        sectionOffsets.clear();
        int position = 0;
        for (Section section : this.sections) {
            sectionOffsets.add(position);
            position += 1 + section.getItemCount();
        }
        totalCount = position;
        notifyDataSetChanged();
    }

    public Section getSection(int sectionIndex) {
        return sections.get(sectionIndex);
    }

    /** The index of the section that holds the adapter position, or -1 when none does. */
    public int getSectionIndex(int adapterPosition) {
        if (adapterPosition < 0 || adapterPosition >= totalCount) {
            return -1;
        }
        // The offsets rise strictly, because each section takes at least its header row, and
        // binary search needs that. A hit means the position is a header. A miss returns
        // -(insertion point) - 1, so -index - 2 gives the section before the insertion point.
        // Example: with offsets [0, 3], position 5 misses with -3, giving section 1.
        int index = Collections.binarySearch(sectionOffsets, adapterPosition);
        return index >= 0 ? index : -index - 2;
    }

    @Override
    public int getItemCount() {
        return totalCount;
    }

    @Override
    public int getItemViewType(int position) {
        int sectionIndex = getSectionIndex(position);
        // An index of -1 marks the header row; position 5 with offset 3 gives item 1 of its
        // section.
        int index = position - sectionOffsets.get(sectionIndex) - 1;
        return index < 0 ? getSectionHeaderViewType(sectionIndex) : getSectionItemViewType(sectionIndex, index);
    }

    /**
     * Override these four together: a custom type returned here must also be accepted by
     * isSectionHeaderViewType or isSectionItemViewType, or onCreateViewHolder throws.
     */
    public int getSectionHeaderViewType(int sectionIndex) {
        return HEADER_VIEW_TYPE;
    }

    public int getSectionItemViewType(int sectionIndex, int index) {
        return ITEM_VIEW_TYPE;
    }

    public boolean isSectionHeaderViewType(int viewType) {
        return viewType == HEADER_VIEW_TYPE;
    }

    public boolean isSectionItemViewType(int viewType) {
        return viewType == ITEM_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isSectionHeaderViewType(viewType)) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        }
        if (isSectionItemViewType(viewType)) {
            return onCreateSectionItemViewHolder(parent, viewType);
        }
        throw new IllegalStateException("Unknown view type: " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int sectionIndex = getSectionIndex(position);
        int index = position - sectionOffsets.get(sectionIndex) - 1;
        if (index < 0) {
            onBindSectionHeaderViewHolder(holder, sectionIndex);
        } else {
            onBindSectionItemViewHolder(holder, sectionIndex, index);
        }
    }

    public abstract RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateSectionItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int sectionIndex);

    public abstract void onBindSectionItemViewHolder(RecyclerView.ViewHolder holder, int sectionIndex, int index);

    /** A titled group of items. */
    public static class Section<T> {
        @NonNull
        public final List<T> items;
        public final String title;

        public Section(@NonNull List<T> items, String title) {
            this.items = items;
            this.title = title;
        }

        public int getItemCount() {
            return items.size();
        }
    }
}
