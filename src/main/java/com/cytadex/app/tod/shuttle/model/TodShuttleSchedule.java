/*
 * Holds an array of long times that can be passed through an Android Parcel. Parceling in both
 * directions goes through the shared SERIALIZER, so the parcel layout is whatever
 * TodShuttleScheduleSerializer writes and reads.
 */
package com.cytadex.app.tod.shuttle.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * Schedule represents a list of times.
 */
public class TodShuttleSchedule implements Parcelable {

    /** The list of times */
    @NonNull
    public final long[] times;

    /**
     * Create the schedule given the list of times
     * @param times The list of times
     */
    public TodShuttleSchedule(@NonNull long[] times) {
        // The array reference is kept as given, not copied, so later changes to the caller's array
        // are visible through times.
        this.times = times;
    }

    @Override
    public String toString() {
        return "TodShuttleSchedule{" +
                "times=" + Arrays.toString(times) +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Built with version 0, the only version the serializer's isVersionSupported accepts.
     */
    public static final TodShuttleScheduleSerializer SERIALIZER =
            new TodShuttleScheduleSerializer(0, TodShuttleSchedule.class);

    public static final Parcelable.Creator<TodShuttleSchedule> CREATOR = new Parcelable.Creator<TodShuttleSchedule>() {
        @Override
        public TodShuttleSchedule createFromParcel(Parcel parcel) {
            return (TodShuttleSchedule) ParcelUtils.readFromParcel(parcel, SERIALIZER);
        }

        @Override
        public TodShuttleSchedule[] newArray(int size) {
            return new TodShuttleSchedule[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.writeToParcel(parcel, this, SERIALIZER);
    }
}
