/*
 * Represents a time window in epoch milliseconds, measured against the device clock at each check.
 * It is satisfied while the current time lies within the window, both ends included. It is expired
 * only once the end has passed, so before the start it is neither satisfied nor expired. The
 * version-0 writer stores the two longs start first, and the reader reads them back in that same
 * order.
 */
package com.cytadex.gcm.condition;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelUtils;
import serialization.ParcelReader;
import serialization.ParcelWriter;

/**
 * A {@link GcmCondition} implementation that is time based.
 * It is valid when time is between "start" to "end" time.
 */
public class GcmTimePeriodCondition
        implements GcmCondition {

    public final long startMillis;
    public final long endMillis;

    /**
     * The bounds are kept as given; if start exceeds end, no time satisfies the window, yet it
     * still expires once end has passed.
     */
    public GcmTimePeriodCondition(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final boolean isExpired(@NonNull Context context) {
        long now = System.currentTimeMillis();
        // The comparison is strictly after end: at a now equal to endMillis it is not yet expired,
        // which matches the inclusive end in isSatisfied.
        return now > endMillis;
    }

    @Override
    public final boolean isSatisfied(@NonNull Context context) {
        long now = System.currentTimeMillis();
        // E.g. with start 1000 and end 2000: now 999 is neither satisfied nor expired, now 2000 is
        // satisfied, and now 2001 is expired.
        return startMillis <= now && now <= endMillis;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GcmTimePeriodCondition> CREATOR = new Parcelable.Creator<GcmTimePeriodCondition>() {
        @Override
        public GcmTimePeriodCondition createFromParcel(Parcel parcel) {
            return ParcelUtils.readFromParcel(parcel, serializer);
        }

        @Override
        public GcmTimePeriodCondition[] newArray(int size) {
            return new GcmTimePeriodCondition[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.writeToParcel(out, this, writer);
    }

    public static final ObjectWriter<GcmTimePeriodCondition> writer = new ObjectWriter<GcmTimePeriodCondition>(0) {
        @Override
        public final void writeObject(GcmTimePeriodCondition value, BinaryWriter writer) throws IOException {
            writer.writeLong(value.startMillis);
            writer.writeLong(value.endMillis);
        }
    };

    public static final ObjectReader<GcmTimePeriodCondition> serializer = new ObjectReader<GcmTimePeriodCondition>(GcmTimePeriodCondition.class) {

        @Override
        public final boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public final GcmTimePeriodCondition readObject(ParcelReader in, int version) throws IOException {
            // Start is read before end to match the writer's order; swapping the two reads would
            // turn the window around.
            long startMillis = in.readLong();
            long endMillis = in.readLong();
            return new GcmTimePeriodCondition(startMillis, endMillis);
        }
    };
}
