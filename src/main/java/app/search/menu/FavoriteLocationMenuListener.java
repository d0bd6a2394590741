/*
 * Handles a tap on the edit-favorite menu item. The handler reports a button-click analytics event
 * and opens the favorite-location editor for a result. Which editor opens depends on the chosen
 * option's identifier. The home and work identifiers open the add-home or add-work editor under
 * request code 1789. Any other identifier is looked up among the favorite locations held by the
 * search state's "favorite_locations" provider; if it is found, the editor opens for that location
 * under request code 1786.
 */
package app.search.menu;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.home.dashboard.FavoriteLocationEditorActivity;
import com.cytadex.app.search.AppSearchLocationCallback;
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation;
import com.cytadex.search.SearchDelegate;
import com.cytadex.search.SearchLocationActivity;
import com.cytadex.search.SearchProvider;

import app.analytics2.AnalyticsEvent;
import favorites.FavoritesSearchProvider;
import app.callbacks4.SearchRequest;

/**
 * Listener that is used for handling the edit favorite location menu click
 */
public final class FavoriteLocationMenuListener implements MenuItem.OnMenuItemClickListener {

    /**
     * Used both to report the analytics event and as the context and launcher for the editor
     * activity.
     */
    @NonNull
    public final SearchLocationActivity activity;
    @NonNull
    public final SearchRequest option;
    /**
     * Supplies the providers map, which holds the favorites provider used to resolve custom
     * favorite identifiers.
     */
    @NonNull
    public final SearchDelegate searchState;

    /**
     * Constructs a new {@link FavoriteLocationMenuListener} object.
     *
     * @param callback the search location callback
     * @param activity the current activity
     * @param option the chosen option
     * @param searchState the current search state
     */
    public FavoriteLocationMenuListener(@NonNull AppSearchLocationCallback callback, @NonNull SearchLocationActivity activity, @NonNull SearchRequest option, @NonNull SearchDelegate searchState) {
        this.activity = activity;
        this.option = option;
        this.searchState = searchState;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The switch uses String.equals on the identifier, so a null identifier would throw a
        // NullPointerException here rather than fall to the default branch.
        switch (option.identifier) {
            case "home_identifier": {
                AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
                builder.addString(AnalyticsAttributeKey.TYPE, "edit_home_clicked");
                builder.addBoolean(AnalyticsAttributeKey.IS_LOCATION_SET, true);
                activity.reportEvent(builder.build());
                // The editor's result comes back to the activity under request code 1789, which
                // home and work share; custom locations use 1786.
                activity.startActivityForResult(FavoriteLocationEditorActivity.createAddHomeIntent(activity), 1789);
                break;
            }
            case "work_identifier": {
                AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
                builder.addString(AnalyticsAttributeKey.TYPE, "edit_work_clicked");
                builder.addBoolean(AnalyticsAttributeKey.IS_LOCATION_SET, true);
                activity.reportEvent(builder.build());
                activity.startActivityForResult(FavoriteLocationEditorActivity.createAddWorkIntent(activity), 1789);
                break;
            }
            default:
                // The instanceof test below is false for a null lookup, so a missing provider, or
                // one of another type, makes the click do nothing except return true.
                SearchProvider provider = searchState.providers.get("favorite_locations");
                if (provider instanceof FavoritesSearchProvider) {
                    FavoritesSearchProvider searchProvider = (FavoritesSearchProvider) provider;
                    // The option identifier is also the key into the provider's favoriteLocations
                    // map, so custom options must carry the same identifier the map was filled
                    // with.
                    FavoriteLocation favoriteLocation = searchProvider.favoriteLocations.get(option.identifier);
                    // An identifier with no matching favorite sends no analytics event and opens
                    // no editor.
                    if (favoriteLocation != null) {
                        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
                        builder.addString(AnalyticsAttributeKey.TYPE, "edit_custom_clicked");
                        activity.reportEvent(builder.build());
                        activity.startActivityForResult(FavoriteLocationEditorActivity.createEditorIntent(activity, favoriteLocation), 1786);
                    }
                }
        }
        // Returning true consumes the click in every branch, including the ones that did nothing.
        return true;
    }
}
