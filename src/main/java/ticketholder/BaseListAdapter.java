/*
 * Holds a copied list of rows for a RecyclerView adapter; subclasses create and bind holders,
 * while this class counts the rows and swaps in new contents.
 */
package ticketholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.util3.Preconditions2;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<SparseViewHolder> {

    @NonNull
    public final ArrayList<T> items;

    public BaseListAdapter(@NonNull List<T> items) {
        Preconditions2.checkNotNullWithMessage(items, "data");
        // This is a copy, so later edits to the caller's list do not change the rows.
        this.items = new ArrayList<>(items);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void replaceItems(@NonNull List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
