/*
 * A favourite route that can travel in a parcel: writeToParcel writes name, route and source in
 * that order, and CREATOR reads them back in that same order.
 */
package com.cytadex.app.useraccount.manager.favorites;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.tripplanner.TripPlannerRoute;

/**
 * A route the user keeps as a favorite, optionally under a name of their own.
 */
public class FavoriteRoute implements Parcelable {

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeParcelable(value, flags);
        // The source goes as its constant name; createFromParcel maps it back with valueOf, which
        // throws on a name FavoriteSource lacks.
        dest.writeString(source.name());
    }

    public static final Creator<FavoriteRoute> CREATOR = new Creator<FavoriteRoute>() {
        @Override
        public FavoriteRoute createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these reads follow the write order: name,
            // route, then source.
            return new FavoriteRoute(in.readString(), in.readParcelable(TripPlannerRoute.class.getClassLoader()),
                    FavoriteSource.valueOf(in.readString()));
        }

        @Override
        public FavoriteRoute[] newArray(int size) {
            return new FavoriteRoute[size];
        }
    };
}
