package app.ui.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ticketholder.SparseViewHolder;

/**
 * A list of one row: the given layout, inflated as it stands. Lists show it in place of their
 * content (an empty state, a message); subclasses fill the row in onBindViewHolder.
 */
public class ItemAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @LayoutRes
    public final int layoutRes;

    public ItemAdapterBase(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SparseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
