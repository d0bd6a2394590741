/*
 * Inflates one layout per row and hands each row and its item to a subclass's bindItem. Row clicks
 * become callbacks that carry the item and its position.
 */
package ticketholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;


public abstract class LayoutListAdapter<T> extends BaseListAdapter<T> {
    @LayoutRes
    public final int layoutRes;

    @Nullable
    public final ItemClickListener<T> listener;

    /**
     * A single listener instance is shared by every row.
     */
    @NonNull
    public final View.OnClickListener clickListener = this::onRowClicked;

    public LayoutListAdapter(@NonNull List<T> items, @LayoutRes int layoutRes, @Nullable ItemClickListener<T> listener) {
        super(items);
        this.layoutRes = layoutRes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final SparseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View rootView = inflater.inflate(layoutRes, viewGroup, false);
        SparseViewHolder holder = new SparseViewHolder(rootView);
        // The tag lets onRowClicked get the holder back from the clicked view.
        holder.itemView.setTag(holder);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull SparseViewHolder holder, int position) {
        // This is set again on each bind, which does no harm because it is always the same
        // listener.
        holder.itemView.setOnClickListener(clickListener);
        bindItem(holder, items.get(position));
    }

    private void onRowClicked(View v) {
        int adapterPosition = ((SparseViewHolder) v.getTag()).getAdapterPosition();
        // -1 means the row has no adapter position. Such clicks are dropped, as are all clicks
        // when no listener is set.
        if (listener != null && adapterPosition != -1) {
            T item = items.get(adapterPosition);
            // The listener gets a read-only view of the live items list, not a copy.
            listener.onItemClick(Collections.unmodifiableList(items), item, adapterPosition);
        }
    }

    protected abstract void bindItem(@NonNull SparseViewHolder holder, T item);

    public interface ItemClickListener<T> {

        void onItemClick(@NonNull List<T> source, T item, int position);
    }
}
