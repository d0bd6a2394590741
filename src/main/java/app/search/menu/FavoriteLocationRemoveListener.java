/*
 * Handles a tap on the remove-favorite menu item. The handler first gets the favorites provider
 * for the activity, then branches on the option's identifier. For home and work, it reports an
 * analytics event, hands a clearing task to the IO executor and shows a reset message. Any other
 * identifier is resolved through the search state's "favorite_locations" provider; if a match is
 * found, that favorite is removed directly on the calling thread and a removal message is shown.
 */
package app.search.menu;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.search.AppSearchLocationCallback;
import com.cytadex.app.tod.TodLoadTask;
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation;
import com.cytadex.search.SearchDelegate;
import com.cytadex.search.SearchLocationActivity;
import com.cytadex.search.SearchProvider;

import app.analytics2.AnalyticsEvent;
import favorites.FavoritesSearchProvider;
import app.favorites.FavoritesProvider;
import favoritesdata.FavoritesTask;
import app.callbacks4.SearchRequest;

/**
 * Listener that is used for handling the remove favorite location menu click
 */
public final class FavoriteLocationRemoveListener implements MenuItem.OnMenuItemClickListener {

    @NonNull
    public final SearchLocationActivity activity;
    @NonNull
    public final SearchRequest option;
    @NonNull
    public final SearchDelegate searchState;

    /**
     * Constructs a new {@link FavoriteLocationRemoveListener} object.
     *
     * @param callback the search location callback
     * @param activity the current activity
     * @param option the chosen option
     * @param searchState the current search state
     */
    public FavoriteLocationRemoveListener(@NonNull AppSearchLocationCallback callback, @NonNull SearchLocationActivity activity,
                                          @NonNull SearchRequest option, @NonNull SearchDelegate searchState) {
        this.activity = activity;
        this.option = option;
        this.searchState = searchState;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // This is fetched before the switch because all three branches pass it on, either to a
        // background task or to removeFavoriteLocation.
        FavoritesProvider favoritesProvider = AppSearchLocationCallback.getFavoritesProvider(activity);
        switch (option.identifier) {
            case "home_identifier": {
                AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
                builder.addString(AnalyticsAttributeKey.TYPE, "remove_home_clicked");
                activity.reportEvent(builder.build());
                // Tasks.call schedules the task on the IO executor and returns at once; the
                // returned Task is not kept, so the message below is shown without waiting for the
                // task to finish.
                Tasks.call(CytadexExecutors.IO, new FavoritesTask(0, favoritesProvider, null));
                AppSearchLocationCallback.showMessage(activity, StringResourceIds.home_location_reset);
                break;
            }
            case "work_identifier": {
                AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
                builder.addString(AnalyticsAttributeKey.TYPE, "remove_work_clicked");
                activity.reportEvent(builder.build());
                // This is the same fire-and-forget pattern as the home branch, but it uses a
                // different task class and argument for the work location.
                Tasks.call(CytadexExecutors.IO, new TodLoadTask(4, favoritesProvider, null));
                AppSearchLocationCallback.showMessage(activity, StringResourceIds.work_location_reset);
                break;
            }
            default:
                // If the lookup returns null or a provider of another type, nothing is removed and
                // no message is shown.
                SearchProvider provider = searchState.providers.get("favorite_locations");
                if (provider instanceof FavoritesSearchProvider) {
                    FavoritesSearchProvider searchProvider = (FavoritesSearchProvider) provider;
                    // The option identifier serves as the key into the provider's
                    // favoriteLocations map.
                    FavoriteLocation favoriteLocation = searchProvider.favoriteLocations.get(option.identifier);
                    if (favoriteLocation != null) {
                        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
                        builder.addString(AnalyticsAttributeKey.TYPE, "remove_custom_clicked");
                        activity.reportEvent(builder.build());
                        // Unlike the home and work branches, this call runs on the current thread
                        // before the confirmation message.
                        favoritesProvider.removeFavoriteLocation(favoriteLocation);
                        AppSearchLocationCallback.showMessage(activity, StringResourceIds.favorite_location_removed);
                    }
                }
        }
        // The click is reported as consumed even when no favorite matched.
        return true;
    }
}
