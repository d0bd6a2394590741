package com.cytadex.tripplanner;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.transit.LocationDescriptor;

import java.util.List;

/**
 * The places a route passes through between its origin and destination, in order. Parcelled as its
 * steps, so a route can go along with a screen's arguments.
 */
public class TripPlannerRouteSequence implements Parcelable {

    @NonNull
    public final List<LocationDescriptor> steps;

    public TripPlannerRouteSequence(@NonNull List<LocationDescriptor> steps) {
        this.steps = steps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeTypedList(steps);
    }

    public static final Creator<TripPlannerRouteSequence> CREATOR = new Creator<TripPlannerRouteSequence>() {
        @Override
        public TripPlannerRouteSequence createFromParcel(Parcel source) {
            return new TripPlannerRouteSequence(source.createTypedArrayList(LocationDescriptor.CREATOR));
        }

        @Override
        public TripPlannerRouteSequence[] newArray(int size) {
            return new TripPlannerRouteSequence[size];
        }
    };
}
