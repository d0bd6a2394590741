/*
 * Abstract base for a parcelable product offered with a trip. It holds a required id and
 * analyticKey, and every concrete subclass builds its own screen object through createFragment.
 */
package com.cytadex.ticketing.purchase.itinerary.additions;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import callbacks.SearchResult;

import app.util3.Preconditions2;

/**
 * A representation of an additional product that can be acquired alongside an itinerary.
 */
public abstract class TripAddition implements Parcelable {

    @NonNull
    public final String id;

    @NonNull
    public final String analyticKey;

    public TripAddition(@NonNull String id, @NonNull String analyticKey) {
        Preconditions2.checkNotNull(id, "id");
        this.id = id;
        Preconditions2.checkNotNull(analyticKey, "analyticKey");
        this.analyticKey = analyticKey;
    }

    /**
     * Returns Object, not a Fragment type; TripAdditionOption returns a configured androidx
     * Fragment.
     */
    public abstract Object createFragment(@NonNull SearchResult.FragmentFactory fragmentFactory);
}
