/*
 * Holds one section of search results: its rows, title, owning provider id, an optional header
 * accessory action and an optional extra view shown after the rows.
 */
package app.callbacks4;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import app.util3.ImmutablePair;
import app.util3.Preconditions2;

import sections.SectionedAdapter;

public final class SearchResultSection extends SectionedAdapter.Section<SearchRequest> {
    public final ImmutablePair<Integer, View.OnClickListener> accessoryAction;
    public final View headerView;
    @NonNull
    public final String providerId;

    // The extra view, if any, counts as one more item after the results.
    @Override
    public final int getItemCount() {
        // e.g. 4 results plus an extra view count as 5 items.
        return (this.headerView == null ? 0 : 1) + this.items.size();
    }

    public SearchResultSection(String providerId, String title, @NonNull List<SearchRequest> items, ImmutablePair<Integer, View.OnClickListener> accessoryAction, View headerView) {
        super(items, title);
        // A null providerId fails here, which keeps the @NonNull field valid.
        Preconditions2.checkNotNullWithMessage(providerId, "providerId");
        this.providerId = providerId;
        this.accessoryAction = accessoryAction;
        this.headerView = headerView;
    }
}
