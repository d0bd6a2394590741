/*
 * Turns favorite-location callbacks from a FavoritesProvider into marketing events. Every event
 * uses the name "add_favorite_location_tap" and differs only in the value paired with "type".
 * Primary and secondary changes report "home" and "work" and are skipped when the new location is
 * null. Removals and bulk changes both report "location", and single additions report nothing.
 */
package app.favorites;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation;

import app.analytics.tap.MarketingEvent;
import app.util3.Preconditions2;

public final class FavoriteLocationAnalytics implements FavoritesProvider.LocationListener2 {

    @NonNull
    public final Context context;

    public FavoriteLocationAnalytics(@NonNull Context context) {
        // The context is checked once at construction, so each callback can pass it to track
        // without checking it again.
        Preconditions2.checkNotNullWithMessage(context, "context");
        this.context = context;
    }

    @Override // app.favorites.FavoritesProvider.LocationListener2
    public final void onPrimaryLocationChanged(@NonNull FavoritesProvider provider, FavoriteLocation favoriteLocation) {
        // A null location produces no event, so only setting a primary location is counted, never
        // clearing it.
        if (favoriteLocation == null) {
            return;
        }
        MarketingEvent.Builder builder = new MarketingEvent.Builder("add_favorite_location_tap");
        builder.addAttribute("home", "type");
        builder.track(this.context);
    }

    @Override // app.favorites.FavoritesProvider.LocationListener2
    public final void onLocationRemoved(@NonNull FavoritesProvider provider, @NonNull FavoriteLocation favoriteLocation) {
        // Uses the same name and "location" type as onLocationsChanged, so the event alone cannot
        // tell a removal from a bulk change.
        MarketingEvent.Builder builder = new MarketingEvent.Builder("add_favorite_location_tap");
        builder.addAttribute("location", "type");
        builder.track(this.context);
    }

    @Override // app.favorites.FavoritesProvider.LocationListener2
    public final void onLocationsChanged(@NonNull FavoritesProvider provider) {
        MarketingEvent.Builder builder = new MarketingEvent.Builder("add_favorite_location_tap");
        builder.addAttribute("location", "type");
        builder.track(this.context);
    }

    /**
     * No event is sent for a single addition.
     */
    @Override // app.favorites.FavoritesProvider.LocationListener2
    public final void onLocationAdded(@NonNull FavoritesProvider provider, @NonNull FavoriteLocation favoriteLocation) {
    }

    @Override // app.favorites.FavoritesProvider.LocationListener2
    public final void onSecondaryLocationChanged(@NonNull FavoritesProvider provider, FavoriteLocation favoriteLocation) {
        if (favoriteLocation == null) {
            return;
        }
        MarketingEvent.Builder builder = new MarketingEvent.Builder("add_favorite_location_tap");
        builder.addAttribute("work", "type");
        builder.track(this.context);
    }
}
