/*
 * Shows a fixed set of prebuilt views as RecyclerView rows. Each view's key, built from its
 * identity hash, serves as both its stable id and its view type, so a view type maps back to its
 * one view.
 */
package ticketholder;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import app.util3.Preconditions2;

public final class FixedViewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    public final SparseArray<View> views;

    public FixedViewsAdapter(@NonNull View... views) {
        super();
        List<View> data = Arrays.asList(views);
        Preconditions2.checkNotNullWithMessage(data, "views");
        // SparseArray keeps its keys sorted, so rows follow ascending key order rather than the
        // order of the arguments.
        this.views = new SparseArray<>(data.size());
        for (View view : data) {
            // The identity hash, raised to at least 1,000,000, serves as both stable id and view type.
            int key = System.identityHashCode(view);
            // Example: a hash of 42 gives key 1,000,042, while a hash of 2,000,000 is kept as it
            // is.
            this.views.put(key >= 1_000_000 ? key : key + 1_000_000, view);
        }
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return views.size();
    }

    @Override
    public long getItemId(int position) {
        return views.keyAt(position);
    }

    @Override
    public int getItemViewType(int position) {
        return (int) getItemId(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType equals the key, so this lookup returns the very view stored for that row.
        View view = views.get(viewType);
        return new FixedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }
}
