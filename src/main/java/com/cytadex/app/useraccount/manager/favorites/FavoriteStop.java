/*
 * A favourite stop as its server id plus where it came from; two are equal only when both id and
 * source match.
 */
package com.cytadex.app.useraccount.manager.favorites;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

/**
 * A stop the user keeps as a favorite, by its server id.
 */
public class FavoriteStop {

    @NonNull
    public final ServerId value;
    @NonNull
    public final FavoriteSource source;

    public FavoriteStop(@NonNull ServerId value, @NonNull FavoriteSource source) {
        this.value = value;
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FavoriteStop && value.equals(((FavoriteStop) o).value) && source == ((FavoriteStop) o).source;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, keeping equal stops in one hash bucket.
        return 31 * value.hashCode() + source.hashCode();
    }
}
