/*
 * Adapts list item clicks to an OnItemSelectedListener, passing it the owning ListDialog and the
 * clicked position.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

import app.listeners.OnItemSelectedListener;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final ListDialog dialog;
    public final OnItemSelectedListener listener;

    public ItemClickListener(ListDialog dialog, OnItemSelectedListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row view and item id are ignored; only the position reaches the listener.
        listener.onClick(dialog, position);
    }
}
