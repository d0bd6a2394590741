/*
 * A row holder that caches child views looked up by id, so repeated binds skip findViewById.
 */
package ticketholder;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SparseViewHolder extends RecyclerView.ViewHolder {

    @NonNull
    public final SparseArray<View> views;

    public SparseViewHolder(@NonNull View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
    }

    public final <T extends View> T findView(@IdRes int id) {
        T view = (T) views.get(id);
        if (view != null) {
            return view;
        }
        // Misses are not cached, so an absent id is searched again on each call; a wrong type
        // fails at the caller's assignment.
        view = (T) itemView.findViewById(id);
        if (view != null) {
            views.put(id, view);
        }
        return view;
    }
}
