package listviews;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows the rows of another adapter that its filter accepts, in their order: {@link #applyFilter()}
 * works out the rows again after the filter changed.
 */
public abstract class FilteredAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    public final RecyclerView.Adapter adapter;

    public final Object filter;

    /** The positions in {@link #adapter} of the rows shown. */
    @NonNull
    public final ArrayList<Integer> filteredItems = new ArrayList<>();

    public FilteredAdapter(@NonNull RecyclerView.Adapter adapter, Object filter) {
        this.adapter = adapter;
        this.filter = filter;
        collect();
        // A row the wrapped adapter changes (a selection) is shown changed here too.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                for (int i = positionStart; i < positionStart + itemCount; i++) {
                    int shown = filteredItems.indexOf(i);
                    if (shown != -1) {
                        notifyItemChanged(shown);
                    }
                }
            }
        });
    }

    /** Whether the row at the position of the wrapped adapter is shown under the filter. */
    public abstract boolean accepts(RecyclerView.Adapter adapter, int position, Object filter);

    public final void applyFilter() {
        collect();
        notifyDataSetChanged();
    }

    private void collect() {
        filteredItems.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (accepts(adapter, i, filter)) {
                filteredItems.add(i);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(filteredItems.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        adapter.onBindViewHolder(holder, filteredItems.get(position));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }
}
