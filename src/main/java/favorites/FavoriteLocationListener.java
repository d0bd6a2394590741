/*
 * Passes favorite-location changes on to search. Each of the five callbacks, whatever changed,
 * asks the view model to reload the provider with id "favorite_locations". That is the id
 * FavoritesSearchProvider registers under, so its rows are rebuilt.
 */
package favorites;

import androidx.annotation.NonNull;

import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation;

import app.favorites.FavoritesProvider;

import com.cytadex.search.SearchDelegate;

import app.util3.Preconditions2;

public final class FavoriteLocationListener implements FavoritesProvider.LocationListener2 {

    @NonNull
    public final SearchDelegate viewModel;

    public FavoriteLocationListener(@NonNull SearchDelegate viewModel) {
        // Fails at construction when no view model is given, rather than on the first callback.
        Preconditions2.checkNotNull(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    @Override
    public void onPrimaryLocationChanged(@NonNull FavoritesProvider favoritesManager, FavoriteLocation location) {
        // The location argument is ignored; a full reload rebuilds the home, work and all other
        // rows.
        viewModel.reloadProvider("favorite_locations");
    }

    @Override
    public void onLocationAdded(@NonNull FavoritesProvider favoritesManager, @NonNull FavoriteLocation location) {
        viewModel.reloadProvider("favorite_locations");
    }

    @Override
    public void onLocationRemoved(@NonNull FavoritesProvider favoritesManager, @NonNull FavoriteLocation location) {
        viewModel.reloadProvider("favorite_locations");
    }

    @Override
    public void onLocationsChanged(@NonNull FavoritesProvider favoritesManager) {
        viewModel.reloadProvider("favorite_locations");
    }

    @Override
    public void onSecondaryLocationChanged(@NonNull FavoritesProvider favoritesManager, FavoriteLocation location) {
        viewModel.reloadProvider("favorite_locations");
    }
}
