/*
 * Describes, as an immutable value, whether riders can board and leave a trip at a stop, each with
 * an optional message. Equality and hashing use all four fields, and the two messages may be null.
 * Parcel transport uses the shared StopEmbarkationCoder in both directions. writeToParcel and
 * CREATOR therefore stay in step as long as that coder reads fields in the same order it writes
 * them.
 */
package com.cytadex.util.time;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.CommonUtils2;
import app.util3.Preconditions2;

import hashing.HashUtils;

/**
 * Representation of embarkation on and off a trip as served by a given stop
 */
public class StopEmbarkation implements Parcelable {

    /** Default embarkation support: available both for pickup and dropoff */
    @NonNull
    public static final StopEmbarkation DEFAULT = new StopEmbarkation(StopEmbarkationType.AVAILABLE, StopEmbarkationType.AVAILABLE, null, null);

    static {
        new StopEmbarkation(StopEmbarkationType.AVAILABLE, StopEmbarkationType.NOT_AVAILABLE, null, null);
        new StopEmbarkation(StopEmbarkationType.NOT_AVAILABLE, StopEmbarkationType.AVAILABLE, null, null);
    }

    /**
     * Rebuilds an instance by passing the parcel and CODER to ParcelUtils and casting the result.
     * The anonymous class reads CODER only when it is called, so declaring CODER below it causes
     * no initialization problem.
     */
    public static final Parcelable.Creator<StopEmbarkation> CREATOR = new Parcelable.Creator<StopEmbarkation>() {
        @Override
        public final StopEmbarkation createFromParcel(Parcel parcel) {
            return (StopEmbarkation) ParcelUtils.readFromParcel(parcel, CODER);
        }

        @Override
        public final StopEmbarkation[] newArray(int size) {
            return new StopEmbarkation[size];
        }
    };

    /**
     * Built with version 0, the only version StopEmbarkationCoder.isVersionSupported accepts.
     */
    public static final StopEmbarkationCoder CODER = new StopEmbarkationCoder(0, StopEmbarkation.class);

    /** Pickup (embarkation) support */
    @NonNull
    public final StopEmbarkationType pickup;

    /** Dropoff (disembarkation) support */
    @NonNull
    public final StopEmbarkationType dropOff;

    /** Optional message for pickup */
    public final String pickupMessage;

    /** Optional message for drop off */
    public final String dropOffMessage;

    /**
     * Both embarkation types are checked for null before they are assigned. Either message may be
     * null, meaning that direction has no message.
     */
    public StopEmbarkation(@NonNull StopEmbarkationType pickup,
                           @NonNull StopEmbarkationType dropOff,
                           String pickupMessage, String dropOffMessage) {
        Preconditions2.checkNotNullWithMessage(pickup, "pickup");
        this.pickup = pickup;

        Preconditions2.checkNotNullWithMessage(dropOff, "dropOff");
        this.dropOff = dropOff;

        this.pickupMessage = pickupMessage;
        this.dropOffMessage = dropOffMessage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StopEmbarkation)) {
            return false;
        }
        StopEmbarkation other = (StopEmbarkation)obj;
        // Messages are compared with equalsNullSafe, so two null messages count as equal. hashCode
        // hashes the same four fields, which keeps it consistent with this method.
        return this.pickup.equals(other.pickup)
                && this.dropOff.equals(other.dropOff)
                && CommonUtils2.equalsNullSafe(this.pickupMessage, other.pickupMessage)
                && CommonUtils2.equalsNullSafe(this.dropOffMessage, other.dropOffMessage);
    }

    @Override
    public final int hashCode() {
        return HashUtils.combine(
                HashUtils.hashOf(pickup),
                HashUtils.hashOf(dropOff),
                HashUtils.hashOf(pickupMessage),
                HashUtils.hashOf(dropOffMessage));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. The whole object goes through CODER, the same coder CREATOR reads
        // with.
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
