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
}
