/*
 * Supplies the favorites section of location search. Each suggestion request runs a loader on the
 * given executor. The loader turns the home, work and other visible favorites into rows and
 * highlights the query. For a non-empty query it also filters the rows and adds distances. Every
 * real favorite row is recorded in a shared id map, which requestResults uses to hand back the
 * chosen location. The constructor registers a change listener that reloads this provider, and
 * clearCache removes it. createLoader wraps the loader's list in a titled section whose header
 * button opens a new-favorite search.
 */
package favorites;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.R;
import com.cytadex.app.search.AppSearchLocationCallback;
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.core.model.image.Image;
import com.cytadex.core.model.image.ResourceImage;
import com.cytadex.search.FavoriteSearchLocationActivity;
import com.cytadex.search.SearchAction;
import com.cytadex.search.SearchDelegate;
import com.cytadex.search.SearchLocationActivity;
import com.cytadex.search.SearchProvider;
import com.cytadex.transit.LocationDescriptor;

import app.favorites.FavoritesProvider;

import app.analytics2.AnalyticsEvent;

import app.callbacks4.SearchRequest;
import app.callbacks4.SearchResultFactory;
import app.callbacks4.SearchResultSection;
import app.callbacks4.SearchUtils;

import app.util3.ImmutablePair;
import app.util3.Preconditions2;
import app.util3.StringUtils2;

import app.util4.QueryFilter;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

public final class FavoritesSearchProvider extends SearchProvider {

    @NonNull
    public final FavoritesProvider favoritesManager;

    @NonNull
    public final FavoriteLocationListener favoritesListener;

    @NonNull
    public final QueryFilter<SearchRequest> cache2;

    public final SearchRequest homeItem;

    public final SearchRequest workItem;

    @NonNull
    public final Map<String, FavoriteLocation> favoriteLocations = Collections.synchronizedMap(new HashMap<>());

    public FavoritesSearchProvider(@NonNull SearchLocationActivity activity, @NonNull SearchDelegate viewModel, @NonNull FavoritesProvider favoritesManager) {
        super(activity, "favorite_locations");
        cache2 = new QueryFilter<>(SearchUtils.cache);
        String homeTitle = context.getString(R.string.dashboard_favorites_home);
        String homeTapToEdit = context.getString(R.string.dashboard_tap_to_edit);
        SpannableString homeSubtitle = new SpannableString(homeTapToEdit);
        // Styles the whole tap-to-edit subtitle with the caption appearance in the primary color.
        homeSubtitle.setSpan(StringUtils2.createTextAppearanceSpan(context, R.attr.textAppearanceCaption, R.attr.colorPrimary),
                0, homeTapToEdit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Placeholder row shown when no home favorite is set; its id isn't put in the map, and its
        // distance is -1.
        homeItem = new SearchRequest("favorite_locations", "home_placeholder", "home_placeholder",
                new ResourceImage(R.drawable.ic_home_24_on_surface_emphasis_high, new String[0]),
                homeTitle,
                homeSubtitle,
                SearchAction.ADD_HOME_WORK_FAVORITE, -1);
        String workTitle = context.getString(R.string.dashboard_favorites_work);
        String workTapToEdit = context.getString(R.string.dashboard_tap_to_edit);
        SpannableString workSubtitle = new SpannableString(workTapToEdit);
        workSubtitle.setSpan(StringUtils2.createTextAppearanceSpan(context, R.attr.textAppearanceCaption, R.attr.colorPrimary),
                0, workTapToEdit.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        workItem = new SearchRequest("favorite_locations", "work_placeholder", "work_placeholder",
                new ResourceImage(R.drawable.ic_work_24_on_surface_emphasis_high, new String[0]),
                workTitle,
                workSubtitle,
                SearchAction.ADD_HOME_WORK_FAVORITE, -1);
        this.favoritesManager = favoritesManager;
        favoritesListener = new FavoriteLocationListener(viewModel);
        // The provider listens from construction until clearCache, which unregisters the listener.
        favoritesManager.addLocationListener(favoritesListener);
    }

    @NonNull
    @Override
    public final String adjustQuery(LatLonE6 currentLocation, @NonNull String cleanQuery) {
        // Adds a location key only for a non-empty query with a known location. For example,
        // "cafe" becomes "cafe_" followed by the location key; an empty query or a null location
        // returns the query unchanged.
        if (!StringUtils2.isEmpty(cleanQuery) && currentLocation != null) {
            return new StringBuilder(cleanQuery).append("_").append(SearchUtils.locationKey(currentLocation)).toString();
        }
        return cleanQuery;
    }

    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override
    public final void clearCache() {
        super.clearCache();
        favoritesManager.removeLocationListener(favoritesListener);
    }

    @NonNull
    @Override
    public final Task requestSuggestions(@NonNull ThreadPoolExecutor executor, @NonNull String query, LatLonE6 currentLocation) {
        cache2.setQuery(query);
        boolean isEmpty = StringUtils2.isEmpty(query);
        // An empty query gets a loader with no filter and no location, so every row is kept and
        // each distance is -1; otherwise the shared filter and the current location are passed.
        return Tasks.call(executor, isEmpty ? new FavoritesLoader(favoritesManager, null, null) : new FavoritesLoader(favoritesManager, cache2, currentLocation));
    }

    @NonNull
    @Override
    public final Task requestResults(@NonNull ThreadPoolExecutor executor, @NonNull SearchRequest item) {
        FavoriteLocation favorite = favoriteLocations.get(item.id);
        // Ids come from rows a loader recorded; placeholder ids and unknown ids produce a failed
        // task with ApplicationBugException.
        if (favorite != null) return Tasks.forResult(favorite.value);
        return Tasks.forException(new ApplicationBugException("Unknown location id: " + item.id));
    }

    @Override
    public final SearchResultSection createLoader(@NonNull Context context, @NonNull String providerId, @NonNull String groupId, @NonNull Object params) {
        List<SearchRequest> items = (List<SearchRequest>) params;
        // A null or empty row list yields no section.
        if (CollectionUtils.isEmpty(items)) return null;
        return new SearchResultSection(providerId, context.getString(R.string.dashboard_favorites_title),
                items, new ImmutablePair<>(R.layout.favorite_header_add_button, (View.OnClickListener) view -> {
                    // The header click does nothing unless the section's context is a
                    // SearchLocationActivity.
                    if (!(context instanceof SearchLocationActivity)) return;
                    SearchLocationActivity activity = (SearchLocationActivity) context;
                    AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                    builder.put(AnalyticsAttributeKey.TYPE, "add_custom_clicked");
                    activity.submit(builder.build());
                    AppSearchLocationCallback searchLocationCallback = new AppSearchLocationCallback(R.string.new_favorite_label,
                            R.string.empty_location_search_history, true, true, false, false);
                    // Opens the favorite search screen for a result with request code 1783, after
                    // logging the add_custom_clicked button event.
                    activity.startActivityForResult(SearchLocationActivity.createIntent(context, searchLocationCallback,
                            "search_result_favorites_section", FavoriteSearchLocationActivity.class), 1783);
                }), null);
    }

    public final class FavoritesLoader implements Callable {

        @NonNull
        public final FavoritesProvider favoritesManager;

        public final LatLonE6 location;

        public final QueryFilter<SearchRequest> cache;

        public FavoritesLoader(FavoritesProvider favoritesManager, QueryFilter<SearchRequest> cache, LatLonE6 location) {
            Preconditions2.checkNotNull(favoritesManager, "ufm");
            this.favoritesManager = favoritesManager;
            this.cache = cache;
            this.location = location;
        }

        /**
         * Returns -1 when the descriptor or either position is missing; otherwise returns the
         * distance from the loader's location rounded to whole meters, e.g. 1234.6 becomes 1235.
         */
        public final int getDistanceMeters(LocationDescriptor source) {
            if (source == null) return -1;
            LatLonE6 sourceLocation = source.getLocation();
            if (sourceLocation != null && location != null) {
                return Math.round(location.distanceTo(sourceLocation));
            }
            return -1;
        }

        @Override
        public final Object call() throws Exception {
            QueryFilter<SearchRequest> cache = this.cache;
            // The query is read from the shared filter when the task runs, so a later setQuery can
            // change it; with no filter the query is empty.
            String query = (cache != null ? cache.query : null);
            if (query == null) query = "";
            List<FavoriteLocation> favorites = Collections.unmodifiableList(favoritesManager.visibleLocations);
            // Capacity covers the visible favorites plus the home and work rows.
            List<SearchRequest> items = new ArrayList(favorites.size() + 2);
            FavoriteLocation homeFavorite = favoritesManager.primaryLocation;
            SearchRequest home;
            // Home comes from the primary location and work from the secondary; a missing one
            // falls back to its placeholder row.
            if (homeFavorite == null) {
                home = homeItem;
            } else {
                // A set home favorite becomes a fixed-id row with its type name, highlighted title
                // and subtitles, an edit-menu action and its distance.
                home = new SearchRequest("favorite_locations", "home_identifier", homeFavorite.value.type.name(),
                        new ResourceImage(R.drawable.ic_home_24_on_surface_emphasis_high),
                        SearchUtils.highlightText(homeFavorite.value.title, query),
                        SearchUtils.highlightAll(query, SearchResultFactory.subtitles(homeFavorite.value)),
                        SearchAction.FAVORITE_EDIT_MENU, getDistanceMeters(homeFavorite.value));
                // The map entry is keyed by home_identifier, so each load overwrites the previous
                // home entry.
                favoriteLocations.put(home.id, homeFavorite);
            }
            items.add(home);
            FavoriteLocation workFavorite = favoritesManager.secondaryLocation;
            SearchRequest work;
            if (workFavorite == null) {
                work = workItem;
            } else {
                work = new SearchRequest("favorite_locations", "work_identifier", workFavorite.value.type.name(),
                        new ResourceImage(R.drawable.ic_work_24_on_surface_emphasis_high),
                        SearchUtils.highlightText(workFavorite.value.title, query),
                        SearchUtils.highlightAll(query, SearchResultFactory.subtitles(workFavorite.value)),
                        SearchAction.FAVORITE_EDIT_MENU, getDistanceMeters(workFavorite.value));
                favoriteLocations.put(work.id, workFavorite);
            }
            items.add(work);
            for (FavoriteLocation favorite : favorites) {
                LocationDescriptor source = favorite.value;
                // Each row gets a fresh random id on every load, so the map gains new entries each
                // time and old ids keep resolving.
                String id = UUID.randomUUID().toString();
                Image icon = source.image;
                // Favorites without their own image use the pin icon.
                if (icon == null) icon = new ResourceImage(R.drawable.ic_pin_24_on_surface_emphasis_high);
                SearchRequest item = new SearchRequest("favorite_locations", id, source.type.name(), icon,
                        SearchUtils.highlightText(source.title, query), SearchUtils.highlightAll(query, SearchResultFactory.subtitles(source)),
                        SearchAction.FAVORITE_EDIT_MENU, getDistanceMeters(source));
                items.add(item);
                favoriteLocations.put(item.id, favorite);
            }
            // Filtering happens after all rows and map entries are built, so removed rows still
            // have their ids recorded; placeholders are filtered like any other row.
            if (cache != null) {
                Iterator<SearchRequest> i = items.iterator();
                while (i.hasNext()) {
                    if (!cache.matches(i.next())) i.remove();
                }
            }
            return items;
        }
    }
}
