/*
 * Shows the user's favorite stop locations as rows under a section header and keeps them current
 * while the fragment is resumed. The favorites provider comes from the user account data in
 * initPresenter. onResume, and initPresenter when the fragment is already resumed, redraw the list
 * and register the fragment as a location listener; onPause unregisters it and onDestroy drops the
 * provider. Every listener callback rebuilds the whole list through updateList, which keeps stop
 * locations, fills one row per station, and wires each row's click to stop details and its options
 * button to a delete menu.
 */
package com.cytadex.app.home.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment2;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.MenuIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.stopdetail.StopDetailActivity;
import com.cytadex.app.useraccount.manager.UserAccountManager;
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.commons.view.list.FixedListView;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.design.view.list.TripleListItemView;
import com.cytadex.core.model.image.Image;
import com.cytadex.transit.LocationDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.accessibility.AccessibilityHelper;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsUtils;
import app.favorites.FavoritesProvider;
import popup.PopupMenuClickListener;
import app.util3.StringUtils2;

public class FavoriteStationsSectionFragment extends CytadexFragment2<CytadexActivity> implements FavoritesProvider.LocationListener2 {

    /**
     * Reused buffer of the stop-type favorites currently shown; updateList clears and refills it,
     * and element i backs the i-th station row.
     */
    @NonNull
    public final ArrayList<FavoriteLocation> favoriteStations = new ArrayList<>();

    /** Opens the stop details of the row's favorite location, which the row's tag holds. */
    @NonNull
    public final View.OnClickListener stationClickListener = view -> {
        LocationDescriptor location = ((FavoriteLocation) view.getTag()).value;
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
        builder.putString(AnalyticsAttributeKey.TYPE, "location_stop_view");
        builder.putNullableString(AnalyticsAttributeKey.SELECTED_CAPTION, location.title);
        builder.putString(AnalyticsAttributeKey.SELECTED_TYPE, AnalyticsUtils.getTypeName(location.type));
        // The same serverId feeds both the analytics event and the stop detail screen that opens
        // next.
        builder.putServerId(AnalyticsAttributeKey.SELECTED_ID, location.serverId);
        submit(builder.build());
        startActivity(StopDetailActivity.createIntent(requireContext(), location.serverId, null, null, null));
    };

    public ListItemView sectionHeader;

    /**
     * Both views stay null until onCreateView runs, and updateList does nothing while either is
     * null.
     */
    public FixedListView listView;

    /**
     * The favorites and stations to show in this section
     */
    public FavoritesProvider favorites = null;

    public FavoriteStationsSectionFragment() {
        super(CytadexActivity.class);
    }

    @NonNull
    @Override
    public final Set<String> getConfigurationKeys() {
        // This single key matches the one initPresenter reads from appDataParts to get the user
        // account manager.
        return Collections.singleton("USER_ACCOUNT");
    }

    @Override
    public final void initPresenter(@NonNull View contentView) {
        super.initPresenter(contentView);
        favorites = appDataParts.<UserAccountManager>get("USER_ACCOUNT").favoritesManager;
        // If the fragment is already resumed, onResume has already run with no provider, so the
        // list is drawn and the listener attached here instead; otherwise onResume does it.
        if (isResumed()) {
            updateList(favorites);
            favorites.addLocationListener(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(LayoutIds.favorite_stations_section_fragment, container, false);
        listView = layout.findViewById(ViewIds.list_view);
        sectionHeader = listView.findViewById(ViewIds.section_header);
        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the provider makes later onResume and onPause calls skip the list and listener
        // work until initPresenter sets it again.
        favorites = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The provider is null before initPresenter and after onDestroy, and in that case
        // initPresenter does the first draw.
        if (favorites != null) {
            updateList(favorites);
            favorites.addLocationListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (favorites != null) {
            // Unregistering here pairs with each registration in onResume or initPresenter, so
            // updates arrive only while the fragment is resumed.
            favorites.removeLocationListener(this);
        }
    }

    /**
     * Handles a station row's options menu. Only the delete item acts: it reports a
     * remove_custom_clicked event and removes the location from the provider, and any item click
     * returns true as consumed.
     */
    public final class StationMenuClickListener implements PopupMenu.OnMenuItemClickListener {

        @NonNull
        public final FavoritesProvider favorites;
        @NonNull
        public final FavoriteLocation location;

        public StationMenuClickListener(@NonNull FavoritesProvider favorites, @NonNull FavoriteLocation location) {
            this.favorites = favorites;
            this.location = location;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int itemId = item.getItemId();

            if (itemId == ViewIds.menu_delete) {

                AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK);
                builder.addAttribute(AnalyticsAttributeKey.TYPE, "remove_custom_clicked");
                AnalyticsEvent event = builder.build();
                submit(event);
                favorites.removeFavoriteLocation(location);
            }
            return true;
        }
    }

    /**
     * Rebuilds the rows from the provider's visible locations, keeping only those of type STOP in
     * their original order; for example, visible locations [stop A, address B, stop C] give two
     * rows, A then C.
     */
    public final void updateList(@NonNull FavoritesProvider favorites) {
        if (listView != null && sectionHeader != null) {
            // --- replace child views ---
            ArrayList<FavoriteLocation> favoriteStations = this.favoriteStations;
            favoriteStations.clear();
            List<FavoriteLocation> visibleLocations = Collections.unmodifiableList(favorites.visibleLocations);
            if (visibleLocations != null) {
                for (final FavoriteLocation favoriteLocation : visibleLocations) {
                    if (LocationDescriptor.LocationType.STOP.equals(favoriteLocation.value.type) &&
                            favoriteStations.add(favoriteLocation) && favoriteStations.size() >= Integer.MAX_VALUE) {
                        break;
                    }
                }
            }

            // The row views are replaced to match this count, starting after child 0, which the
            // loop below also skips.
            final int totalSize = favoriteStations.size();
            UiUtils.replaceViewsFromAdapter(listView, LayoutIds.favorite_stations_section_list_item, 1, totalSize);

            // --- set child views data ---
            for (int i = 0, listViewChildPosition = i + 1; i < totalSize; i++, listViewChildPosition++) {
                // Child positions run one ahead of list indices, so list element i sits at child i
                // + 1.
                TripleListItemView stationView = (TripleListItemView) listView.getChildAt(listViewChildPosition);
                FavoriteLocation favoriteLocation = favoriteStations.get(i);
                // The tag carries the favorite to stationClickListener, so one shared listener
                // serves every row.
                stationView.setTag(favoriteLocation);
                stationView.setOnClickListener(stationClickListener);
                String favoriteLocationName = favoriteLocation.name;
                // An empty name is passed as a null label rather than as an empty string.
                stationView.setLabel(StringUtils2.isEmpty(favoriteLocationName) ? null : favoriteLocationName);
                LocationDescriptor locationDescriptor = favoriteLocation.value;
                Image image = locationDescriptor.image;
                // Locations without their own image fall back to a pin icon.
                if (image == null) {
                    stationView.setIcon(DrawableResources2.ic_pin_24_on_surface_emphasis_medium);
                } else {
                    stationView.setIcon(image);
                }
                stationView.setTitle(locationDescriptor.title);
                stationView.setSubtitleItems(locationDescriptor.subtitleItems);
                // The content description is read back from the view after the title and subtitle
                // are set, so it matches what is shown.
                AccessibilityHelper.setContentDescriptionFrom(stationView, stationView.getTitle(), stationView.getSubtitle());

                // --- set click listeners ---
                View optionsButton = stationView.getAccessoryView();
                // Each options button gets its own menu listener, bound to this row's favorite and
                // the provider passed in.
                optionsButton.setOnClickListener(new PopupMenuClickListener(optionsButton, MenuIds.dashboard_menu_station,
                        new StationMenuClickListener(favorites, favoriteLocation)));
            }
            // With no stations the header is hidden, so an empty section takes no space.
            sectionHeader.setVisibility(totalSize > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each provider callback ignores its specific argument and redraws the full list.
     */
    @Override
    public void onLocationAdded(@NonNull FavoritesProvider favorites, @NonNull FavoriteLocation location) {
        updateList(favorites);
    }

    @Override
    public void onLocationRemoved(@NonNull FavoritesProvider favorites, @NonNull FavoriteLocation location) {
        updateList(favorites);
    }

    @Override
    public void onLocationsChanged(@NonNull FavoritesProvider favorites) {
        updateList(favorites);
    }

    @Override
    public void onPrimaryLocationChanged(@NonNull FavoritesProvider favorites, FavoriteLocation primaryLocation) {
        updateList(favorites);
    }

    @Override
    public void onSecondaryLocationChanged(@NonNull FavoritesProvider favorites, FavoriteLocation secondaryLocation) {
        updateList(favorites);
    }
}
