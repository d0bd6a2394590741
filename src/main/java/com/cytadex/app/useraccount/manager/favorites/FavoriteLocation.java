/*
 * A favourite place: its location descriptor, its source and an optional user-given name, all
 * three compared by value.
 */
package com.cytadex.app.useraccount.manager.favorites;

import androidx.annotation.NonNull;

import com.cytadex.transit.LocationDescriptor;

import java.util.Objects;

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

    @Override
    public boolean equals(Object o) {
        // The name may be null, so Objects.equals compares it; a place saved once unnamed and once
        // named counts as two favourites.
        return o instanceof FavoriteLocation && value.equals(((FavoriteLocation) o).value) && source == ((FavoriteLocation) o).source
                && Objects.equals(name, ((FavoriteLocation) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, source, name);
    }
}
