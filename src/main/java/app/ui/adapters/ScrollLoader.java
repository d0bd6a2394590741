/*
 * Starts loading the next page when a list scrolls near its end. scrollListener hands
 * pendingRequest to the owning reports activity once the last visible row is within
 * prefetchThreshold rows of the end. This requires the loader to be a
 * ReportsListActivity.ReportsScrollLoader.
 */
package app.ui.adapters;

import android.widget.AbsListView;

import androidx.annotation.Nullable;

import com.cytadex.app.reports.list.ReportsListActivity;

import reports.ReportsRequest;

public abstract class ScrollLoader<T> {

    public final int prefetchThreshold = Math.max(0, 5);
    public AbsListView listView;
    @Nullable
    public T pendingRequest = null;
    public final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (visibleItemCount == 0 || pendingRequest == null) {
                return;
            }
            // With a threshold of 5, a first visible item of 10, 10 visible items and 25 in total:
            // 20 >= 20, so loading starts.
            if (firstVisibleItem + visibleItemCount >= totalItemCount - prefetchThreshold) {
                T request = pendingRequest;
                // Cleared before loading, so the request is sent once until the owner stores the
                // next one.
                pendingRequest = null;
                // Near the end of the list: hand the pending request to the owning reports screen.
                ReportsListActivity activity = ((ReportsListActivity.ReportsScrollLoader) ScrollLoader.this).this$0;
                activity.loadNextPage((ReportsRequest) request);
            }
        }
    };
}
