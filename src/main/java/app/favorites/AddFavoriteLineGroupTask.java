/*
 * A Callable that adds one line group to the favourites of the provider's metro through the
 * synchronous use case. It runs on whichever thread executes it.
 */
package app.favorites;

import app.favorites.mapper.FavoriteConverters;

import com.cytadex.app.useraccount.manager.favorites.FavoriteSource;
import com.cytadex.domain.favorites.linegroups.AddFavoriteLineGroupSyncUseCase;
import com.cytadex.network.model.ServerId;

import java.util.concurrent.Callable;

/** Stores a line group as a favorite of the provider's metro; the stream then reports it. */
public final class AddFavoriteLineGroupTask implements Callable<Void> {
    public final FavoritesProvider provider;
    public final ServerId lineGroupId;
    public final FavoriteSource source;
    public final int kind;

    public AddFavoriteLineGroupTask(FavoritesProvider provider, ServerId lineGroupId, FavoriteSource source, int kind) {
        this.provider = provider;
        this.lineGroupId = lineGroupId;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Void call() throws InterruptedException {
        // The line group id is passed in string form and the source is converted first. An
        // InterruptedException goes to whoever runs the task, and null is returned because there
        // is no result.
        AddFavoriteLineGroupSyncUseCase.addFavoriteLineGroup(this.provider.appContext, this.provider.metroId, this.lineGroupId.toString(), FavoriteConverters.asFavoriteSource(this.source));
        return null;
    }
}
