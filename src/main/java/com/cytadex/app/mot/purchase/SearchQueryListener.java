/*
 * Drives the stop chooser's search. Each text change is reported to searchTracker, written into
 * the QueryFilter and reapplied through stopsManager. The resulting count goes to the tracker, and
 * the list adapter is then switched between an empty-state AlertMessageItem and stopsManager.
 * Submit is left to SearchView's default handling.
 */
package com.cytadex.app.mot.purchase;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SearchView;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.StringResourceIds;

import java.util.Collections;
import java.util.Map;

import app.ui.alert.AlertMessageItem;
import app.util4.QueryFilter;
import drawables.DrawableUtils;
import app.util3.Preconditions2;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final MotStopChooserStepFragment fragment;

    public SearchQueryListener(MotStopChooserStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves query submission to SearchView's default behaviour.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        fragment.searchTracker.onQueryChanged(query);
        ((QueryFilter) fragment.stopsManager.filter).setQuery(query);
        fragment.stopsManager.applyFilter();

        Map map = Collections.singletonMap(AnalyticsAttributeKey.TYPE, "mot_out_of_radius_stations_selection");
        // Read after applyFilter, so it is the number of stops matching the new query.
        int resultCount = fragment.stopsManager.filteredItems.size();
        fragment.searchTracker.onResults(resultCount, query, map);

        // With zero matches the list shows an alert item with an empty-state image and message,
        // replacing the stop adapter.
        if ((resultCount) == 0) { // if we don't have results
            Context context = fragment.requireContext();
            Preconditions2.checkNotNull(context, "context");
            Drawable drawable = DrawableUtils.getDrawable(context, DrawableResources2.img_empty_state_search_location);
            int messageResId = StringResourceIds.purchase_ticket_selection_station_search_empty_message;
            // A resource id of 0 yields a null message instead of a lookup.
            CharSequence message = messageResId == 0 ? null : context.getText(messageResId);
            fragment.listView.setAdapter(new AlertMessageItem(drawable, message, null));
        } else if (fragment.listView.getAdapter() != fragment.stopsManager) {
            fragment.listView.setAdapter(fragment.stopsManager);
        }
        // Returning true marks the change as handled by this listener.
        return true;
    }
}
