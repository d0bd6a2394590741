/*
 * Stores one favorite location when invoked as a Callable, taking one of two paths. A descriptor
 * that FavoriteConverters recognizes as a stop is saved through the provider's addFavoriteStop
 * with its server id and source. Any other location is converted to its stored form with a
 * timestamp and written through the synchronous add use case, using the provider's app context and
 * metro id. Both paths return null.
 */
package app.favorites;

import android.content.Context;

import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation;
import com.cytadex.app.useraccount.manager.favorites.FavoriteSource;
import com.cytadex.domain.favorites.locations.AddFavoriteLocationSyncUseCase;
import com.cytadex.transit.LocationDescriptor;

import java.util.concurrent.Callable;

import app.favorites.mapper.FavoriteConverters;

public final class AddFavoriteLocationTask implements Callable {
    public final FavoriteLocation location;

    public final FavoritesProvider favoritesManager;
    public final LocationDescriptor originalDescriptor;
    public final FavoriteSource source;

    public AddFavoriteLocationTask(FavoritesProvider favoritesManager, LocationDescriptor locationDescriptor, FavoriteSource favoriteSource, FavoriteLocation favoriteLocation) {
        this.favoritesManager = favoritesManager;
        this.originalDescriptor = locationDescriptor;
        this.source = favoriteSource;
        this.location = favoriteLocation;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException {
        LocationDescriptor locationDescriptor = this.originalDescriptor;
        // The branch is decided by the descriptor, not by the location field. For stops, the
        // location and source-independent timestamp are never used.
        if (FavoriteConverters.isStop(locationDescriptor)) {
            this.favoritesManager.addFavoriteStop(locationDescriptor.serverId, this.source);
            return null;
        }
        FavoritesProvider favoritesManager = this.favoritesManager;
        Context context = favoritesManager.appContext;
        String metroId = favoritesManager.metroId;
        // The timestamp is read when call() runs, not when the task is built, so a task that waits
        // before running records the later time.
        long currentTimeMillis = System.currentTimeMillis();
        AddFavoriteLocationSyncUseCase.execute(context, metroId, FavoriteConverters.toStoredFavoriteLocation(this.location, currentTimeMillis));
        return null;
    }
}
