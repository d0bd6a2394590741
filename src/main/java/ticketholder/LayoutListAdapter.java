package ticketholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import clicks.DispatchingClickListener;

/**
 * Inflates every row from the single layoutRes; subclasses fill each row in bindItem.
 */
public abstract class LayoutListAdapter<T> extends BaseListAdapter<T> {
    @LayoutRes
    public final int layoutRes;

    @Nullable
    public final ItemClickListener<T> listener;

    @NonNull
    public final DispatchingClickListener clickListener = new DispatchingClickListener(this, 18);

    public LayoutListAdapter(@NonNull List<T> items, @LayoutRes int layoutRes, @Nullable ItemClickListener<T> listener) {
        super(items);
        this.layoutRes = layoutRes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public final SparseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Not attached here, because RecyclerView adds the row itself.
        View rootView = inflater.inflate(layoutRes, viewGroup, false);
        SparseViewHolder holder = new SparseViewHolder(rootView);
        // The row view carries its holder as tag, so code holding only the view can reach the
        // holder.
        holder.itemView.setTag(holder);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull SparseViewHolder holder, int position) {
        // One listener serves all rows and is set again on every bind, since rows are recycled.
        holder.itemView.setOnClickListener(clickListener);
        bindItem(holder, items.get(position));
    }

    protected abstract void bindItem(@NonNull SparseViewHolder holder, T item);

    public interface ItemClickListener<T> {

        void onItemClick(@NonNull List<T> source, T item, int position);
    }
}
