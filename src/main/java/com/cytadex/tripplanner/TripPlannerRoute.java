/*
 * Describes a planned route by its id, its origin, its destination and an optional sequence of
 * places in between. It is parcelled field by field: the id as a string, and the three nested
 * objects with writeParcelable. CREATOR reads them back in the same order, using this class's
 * class loader.
 */
package com.cytadex.tripplanner;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.transit.LocationDescriptor;

/**
 * A route to plan trips on: from an origin to a destination through the places of its sequence.
 */
public class TripPlannerRoute implements Parcelable {

    @NonNull
    public final String id;
    @NonNull
    public final LocationDescriptor origin;
    @NonNull
    public final LocationDescriptor destination;
    /** The places in between, or null for a direct route. */
    public final TripPlannerRouteSequence sequence;

    public TripPlannerRoute(@NonNull String id, @NonNull LocationDescriptor origin, @NonNull LocationDescriptor destination,
                            TripPlannerRouteSequence sequence) {
        this.id = id;
        this.origin = origin;
        this.destination = destination;
        this.sequence = sequence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(origin, flags);
        dest.writeParcelable(destination, flags);
        // The sequence may be null; writeParcelable records a null, and readParcelable then
        // returns null.
        dest.writeParcelable(sequence, flags);
    }

    public static final Creator<TripPlannerRoute> CREATOR = new Creator<TripPlannerRoute>() {
        @Override
        public TripPlannerRoute createFromParcel(Parcel source) {
            // The loader lets readParcelable find the creators of LocationDescriptor and
            // TripPlannerRouteSequence.
            ClassLoader loader = TripPlannerRoute.class.getClassLoader();
            // Java evaluates arguments left to right, so the reads run in the write order: id,
            // origin, destination, sequence.
            return new TripPlannerRoute(source.readString(), source.readParcelable(loader), source.readParcelable(loader),
                    source.readParcelable(loader));
        }

        @Override
        public TripPlannerRoute[] newArray(int size) {
            return new TripPlannerRoute[size];
        }
    };
}
