package com.cytadex.app.tod.shuttle.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.network.model.ServerId;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

import hashing.HashUtils;

/**
 * Stop object represent a single stop in the system.
 */
public class TodShuttleStop implements Parcelable {

    /** Unique id of the stop */
    @NonNull
    public final ServerId stopId;
    /** Location of the stop */
    @NonNull
    public final LatLonE6 location;
    /** The name of the stop */
    @NonNull
    public final String stopName;

    /**
     * Create a new stop object
     *
     * @param stopId The unique id of the stop.
     * @param location The location of the stop. must be non null.
     * @param stopName The name of the stop. Required.
     */
    public TodShuttleStop(@NonNull ServerId stopId, @NonNull LatLonE6 location, @NonNull String stopName) {
        this.stopId = stopId;
        Preconditions2.checkNotNullWithMessage(location, "location");
        this.location = location;
        Preconditions2.checkNotNullWithMessage(stopName, "name");
        this.stopName = stopName;
    }

    @Override
    public String toString() {
        return "TodShuttleStop{" +
                "id=" + stopId +
                ", location=" + location +
                ", name='" + stopName + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TodShuttleStop)) return false;
        TodShuttleStop other = (TodShuttleStop) o;
        // Equality looks only at stopId. Two stops with the same id but a different location or
        // name are equal and share one slot in sets and map keys.
        return stopId.equals(other.stopId);
    }

    @Override
    public int hashCode() {
        // Hashes only stopId, to stay consistent with equals.
        return HashUtils.hash(stopId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Created with version 0, which is the only version TodShuttleStopSerializer accepts.
     */
    public static final TodShuttleStopSerializer SERIALIZER =
            new TodShuttleStopSerializer(0, TodShuttleStop.class);

    public static final Parcelable.Creator<TodShuttleStop> CREATOR = new Parcelable.Creator<TodShuttleStop>() {
        @Override
        public TodShuttleStop createFromParcel(Parcel parcel) {
            return (TodShuttleStop) ParcelUtils.readFromParcel(parcel, SERIALIZER);
        }

        @Override
        public TodShuttleStop[] newArray(int size) {
            return new TodShuttleStop[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds the serializer's binary layout, so parcel and binary forms share one
        // field order.
        ParcelWriter.writeToParcel(parcel, this, SERIALIZER);
    }
}
