/*
 * Handles the remove entry of a favorite location's menu. It reports a remove_custom_clicked
 * analytics event through the fragment and removes the location from the given favorites provider.
 * Then, when the fragment's activity has the alert_conditions view, it hands the
 * favorite_location_removed text to Snackbar with that view.
 */
package com.cytadex.app.home.dashboard;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation;

import app.analytics2.AnalyticsEvent;
import app.favorites.FavoritesProvider;

/**
 * A Click listener which removes a given favorite location.
 *
 */
public final class RemoveFavoriteClickListener implements MenuItem.OnMenuItemClickListener {

    public final DashboardFragment2 fragment;

    public final FavoritesProvider favorites;

    public final FavoriteLocation location;

    public RemoveFavoriteClickListener(DashboardFragment2 fragment, FavoritesProvider favorites,
                                       FavoriteLocation location) {
        this.fragment = fragment;
        this.favorites = favorites;
        this.location = location;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        builder.addAttribute(AnalyticsAttributeKey.TYPE, "remove_custom_clicked");
        fragment.reportEvent(builder.build());
        // The removal comes before the message, so the location is removed even when no activity
        // or anchor view exists.
        favorites.removeFavoriteLocation(location);
        // Both the activity and the looked-up view may be null; either case skips the message, but
        // the click still returns true.
        AppCompatActivity activity = fragment.activity;
        if (activity != null) {
            View view = activity.findViewById(ViewIds.alert_conditions);
            if (view != null) {
                Snackbar.i(0, view, view.getResources().getText(StringResourceIds.favorite_location_removed)).n();
            }
        }
        return true;
    }
}
