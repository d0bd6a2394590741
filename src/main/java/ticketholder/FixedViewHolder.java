/*
 * Wraps an already built view as a RecyclerView holder that carries no extra state.
 */
package ticketholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FixedViewHolder extends RecyclerView.ViewHolder {

    public FixedViewHolder(View itemView) {
        super(itemView);
    }
}
