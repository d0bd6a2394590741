package com.cytadex.app.useraccount.manager.favorites;

import androidx.annotation.NonNull;

import com.cytadex.tripplanner.TripPlannerRoute;

/**
 * A route the user keeps as a favorite, optionally under a name of their own.
 */
public class FavoriteRoute {

    public final String name;
    @NonNull
    public final TripPlannerRoute value;
    @NonNull
    public final FavoriteSource source;

    public FavoriteRoute(String name, @NonNull TripPlannerRoute value, @NonNull FavoriteSource source) {
        this.name = name;
        this.value = value;
        this.source = source;
    }
}
