package com.cytadex.app.useraccount.manager.favorites;

import androidx.annotation.NonNull;

import com.cytadex.transit.LocationDescriptor;

/**
 * A place the user keeps as a favorite, optionally under a name of their own.
 */
public class FavoriteLocation {

    @NonNull
    public final LocationDescriptor value;
    @NonNull
    public final FavoriteSource source;
    public final String name;

    public FavoriteLocation(@NonNull LocationDescriptor value, @NonNull FavoriteSource source, String name) {
        this.value = value;
        this.source = source;
        this.name = name;
    }
}
