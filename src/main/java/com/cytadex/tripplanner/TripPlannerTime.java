/*
 * Describes when a trip is planned for: a Type and a time in milliseconds, with equality and
 * hashing over both values. There are two separate encodings. The Parcelable form writes the
 * type's ordinal and then the long. WRITER and READER write the type through TYPE_CODER and then
 * the long, at version 0. Unlike encodings that parcel their binary form, these two layouts
 * differ, so each pair must be changed on its own.
 */
package com.cytadex.tripplanner;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.EnumCoder;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;

/**
 * When a trip is planned for: leaving at a time, arriving by a time, or the last trip of the day.
 */
public final class TripPlannerTime implements Parcelable {

    public enum Type {
        DEPART,
        ARRIVE,
        LAST
    }

    /**
     * Public, so other code can encode a Type the same way WRITER does.
     */
    public static final EnumCoder<Type> TYPE_CODER = new EnumCoder<>(Type.class, Type.values());

    @NonNull
    public final Type type;

    /** Milliseconds since the epoch; -1 for the last trip, which names no time. */
    public final long time;

    public TripPlannerTime(@NonNull Type type, long time) {
        this.type = type;
        this.time = time;
    }

    /** Leaving now. */
    @NonNull
    public static TripPlannerTime now() {
        // Departure at the current wall clock time, read when the method is called.
        return new TripPlannerTime(Type.DEPART, System.currentTimeMillis());
    }

    public long getTime() {
        return time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TripPlannerTime)) {
            return false;
        }
        TripPlannerTime other = (TripPlannerTime) o;
        return type == other.type && time == other.time;
    }

    @Override
    public int hashCode() {
        // For example, type and time both go into the result, so DEPART and ARRIVE at the same
        // millisecond hash differently unless the sums happen to collide.
        return 31 * type.hashCode() + Long.hashCode(time);
    }

    @NonNull
    @Override
    public String toString() {
        return "TripPlannerTime{" + type + ", " + time + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The writes must stay in the order createFromParcel reads them: the int ordinal first,
        // then the long.
        dest.writeInt(type.ordinal());
        dest.writeLong(time);
    }

    public static final Parcelable.Creator<TripPlannerTime> CREATOR = new Parcelable.Creator<TripPlannerTime>() {
        @Override
        public TripPlannerTime createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the int is read before the long; an
            // ordinal outside Type throws ArrayIndexOutOfBoundsException.
            return new TripPlannerTime(Type.values()[in.readInt()], in.readLong());
        }

        @Override
        public TripPlannerTime[] newArray(int size) {
            return new TripPlannerTime[size];
        }
    };

    public static final ObjectWriter<TripPlannerTime> WRITER = new ObjectWriter<TripPlannerTime>(0) {
        @Override
        public void writeObject(TripPlannerTime value, BinaryWriter writer) throws IOException {
            writer.writeObject(value.type, TYPE_CODER);
            writer.writeLong(value.time);
        }
    };

    public static final ObjectReader<TripPlannerTime> READER = new ObjectReader<TripPlannerTime>(TripPlannerTime.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only version 0 is accepted, the number WRITER is constructed with.
            return version == 0;
        }

        @Override
        public TripPlannerTime readObject(ParcelReader in, int version) throws IOException {
            // The left to right evaluation reads the type before the time, matching WRITER's
            // order.
            return new TripPlannerTime(in.readObject(TYPE_CODER), in.readLong());
        }
    };
}
