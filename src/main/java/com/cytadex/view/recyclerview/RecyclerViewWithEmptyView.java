/*
 * Shows either the list or a separate empty view, depending on whether the current adapter has any
 * items. The observer field is moved from the old adapter to the new one in setAdapter, so any
 * reported data change recomputes visibility. setEmptyView and setAdapter also recompute it right
 * away. They may be called in either order, because nothing is toggled until both are set.
 */
package com.cytadex.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewWithEmptyView extends RecyclerView {
    public View emptyView;

    // Keeps the empty view in sync with the adapter's content changes
    public final RecyclerView.g_2 emptyViewObserver = new RecyclerView.g_2() {
        @Override
        public final void a() {
            updateEmptyViewVisibility();
        }

        @Override
        public final void d(int i, int i1) {
            updateEmptyViewVisibility();
        }

        @Override
        public final void f(int i, int i1) {
            updateEmptyViewVisibility();
        }
    };

    public RecyclerViewWithEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Detaching from the outgoing adapter first stops its later changes from toggling this
        // view.
        final RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(emptyViewObserver);
        }

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyViewObserver);
        }

        updateEmptyViewVisibility();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyViewVisibility();
    }

    public final void updateEmptyViewVisibility() {
        // Both the empty view and the adapter must be present, so calls made before setup finishes
        // are no-ops.
        if (emptyView == null || getAdapter() == null) {
            return;
        }

        // With 0 items the empty view becomes VISIBLE and the list GONE; with 3 items it is the
        // reverse.
        boolean emptyVisible = getAdapter().getItemCount() == 0;
        emptyView.setVisibility(emptyVisible ? View.VISIBLE : View.GONE);
        setVisibility(emptyVisible ? View.GONE : View.VISIBLE);
    }

    public RecyclerViewWithEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
