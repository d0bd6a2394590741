/*
 * Builds location search results whose extra action depends on favorite status. Base construction
 * is left to BaseSearchResultFactory. Each result gets a mark-as-favorite action only when its
 * location is not yet a favorite.
 */
package search;

import androidx.annotation.NonNull;

import com.cytadex.search.SearchAction;
import com.cytadex.search.SearchDelegate;
import com.cytadex.search.SearchLocationActivity;
import com.cytadex.transit.LocationDescriptor;

import app.favorites.FavoritesProvider;

import searchresult.SearchResult;

import app.callbacks4.SearchResultFactory;

import locationsearch.BaseSearchResultFactory;
import locationsearch.RecentSearchLocationsStore;

public final class SearchLocationItemBuilder extends BaseSearchResultFactory {

    /**
     * Queried once per created result, so status is fixed at creation: a result built before its
     * location is favorited keeps the mark action.
     */
    @NonNull
    public final FavoritesProvider favoriteChecker;

    public SearchLocationItemBuilder(@NonNull SearchLocationActivity context, @NonNull SearchDelegate delegate,
                                     @NonNull RecentSearchLocationsStore recentSearchLocationsStore,
                                     @NonNull FavoritesProvider favoriteChecker) {
        super(context, delegate, recentSearchLocationsStore);
        this.favoriteChecker = favoriteChecker;
    }

    @NonNull
    @Override
    public final SearchResult createSearchResult(@NonNull String title, @NonNull String subtitle, @NonNull LocationDescriptor descriptor, int score) {
        // Example: when the provider reports a descriptor as favorite, the action is null; for any
        // other descriptor it is MARK_AS_FAVORITE.
        SearchAction internalSearchAction = favoriteChecker.isFavoriteLocation(descriptor) ? null : SearchAction.MARK_AS_FAVORITE;
        return SearchResultFactory.create(title, subtitle, descriptor, internalSearchAction, score);
    }
}
