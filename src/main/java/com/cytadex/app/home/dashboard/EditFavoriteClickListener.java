/*
 * Handles the edit entry of a favorite location's menu. It reports a button-click analytics event
 * typed edit_custom_clicked through the fragment, then opens the favorite location editor for that
 * location, started from the fragment so that the result comes back to it.
 */
package com.cytadex.app.home.dashboard;

import android.view.MenuItem;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation;

import app.analytics2.AnalyticsEvent;

/**
 * A Click listener which edit a given favorite location.
 *
 */
public final class EditFavoriteClickListener implements MenuItem.OnMenuItemClickListener {

    public final DashboardFragment2 fragment;

    public final FavoriteLocation location;

    public EditFavoriteClickListener(DashboardFragment2 fragment, FavoriteLocation location) {
        this.fragment = fragment;
        this.location = location;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        builder.addAttribute(AnalyticsAttributeKey.TYPE, "edit_custom_clicked");
        fragment.reportEvent(builder.build());
        // Request code 1001 is the code the fragment's result handling receives when the editor
        // finishes, and returning true marks the click as consumed.
        fragment.startActivityForResult(FavoriteLocationEditorActivity.createStartIntent(fragment.requireActivity(), location), 1001);
        return true;
    }

}
