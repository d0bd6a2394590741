package com.cytadex.app.tod.shuttle.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

import hashing.HashUtils;

/**
 * This class represent a single trip in the shuttle system.
 */
public class TodShuttleTrip implements Parcelable {

    /** Unique id of the trip */
    @NonNull
    public final String tripId;
    /** The pattern of stops that the trip will use */
    @NonNull
    public final TodShuttlePattern pattern;
    /** The schedule of the pattern */
    @NonNull
    public final TodShuttleSchedule schedule;
    /** The time at which this trip was locked */
    public final long lockTime;
    /** True if the arrival times of this shuttle are inaccurate */
    public final boolean inaccurateTimes;

    /**
     * Create a new trip object
     *
     * @param tripId the unique id of the trip. Required.
     * @param pattern The pattern of the trip which will be used
     * @param inaccurateTimes True if the arrival times are inaccurate.
     */
    public TodShuttleTrip(@NonNull String tripId,
                          @NonNull TodShuttlePattern pattern,
                          @NonNull TodShuttleSchedule schedule,
                          long lockTime, boolean inaccurateTimes) {
        Preconditions2.checkNotNullWithMessage(tripId, "id");
        this.tripId = tripId;
        Preconditions2.checkNotNullWithMessage(pattern, "pattern");
        this.pattern = pattern;
        Preconditions2.checkNotNullWithMessage(schedule, "schedule");
        this.schedule = schedule;
        // lockTime is not validated. Trips read from version 0 data arrive with -1 here.
        this.lockTime = lockTime;
        this.inaccurateTimes = inaccurateTimes;
    }

    @Override
    public String toString() {
        return "TodShuttleTrip{" +
                "id='" + tripId + '\'' +
                ", pattern=" + pattern +
                ", schedule=" + schedule +
                ", lockTime=" + lockTime +
                ", inaccurateTimes=" + inaccurateTimes +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TodShuttleTrip)) return false;
        TodShuttleTrip other = (TodShuttleTrip) o;
        // Equality looks only at tripId. Pattern, schedule, lockTime and inaccurateTimes are
        // ignored, so an updated trip with the same id equals the old one.
        return this.tripId.equals(other.tripId);
    }

    @Override
    public int hashCode() {
        // Hashes only tripId, to stay consistent with equals.
        return HashUtils.hash(tripId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as version 1, which adds lockTime and inaccurateTimes. The serializer still reads
     * version 0 data.
     */
    public static final TodShuttleTripSerializer SERIALIZER =
            new TodShuttleTripSerializer(1, TodShuttleTrip.class);

    public static final Parcelable.Creator<TodShuttleTrip> CREATOR = new Parcelable.Creator<TodShuttleTrip>() {
        @Override
        public TodShuttleTrip createFromParcel(Parcel parcel) {
            return (TodShuttleTrip) ParcelUtils.readFromParcel(parcel, SERIALIZER);
        }

        @Override
        public TodShuttleTrip[] newArray(int size) {
            return new TodShuttleTrip[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds the serializer's binary layout, including the nested pattern and
        // schedule.
        ParcelWriter.writeToParcel(parcel, this, SERIALIZER);
    }
}
