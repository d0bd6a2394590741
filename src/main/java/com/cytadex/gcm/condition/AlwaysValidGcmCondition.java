/*
 * Provides a condition with no state that is never expired and is satisfied for any context. It
 * crosses Android parcels through one static ObjectSerializer at version 0, used for both writing
 * and reading. That serializer writes no body and builds a fresh instance on read, so a round trip
 * gives a distinct object with the same behaviour.
 */
package com.cytadex.gcm.condition;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelUtils;
import serialization.ParcelReader;
import serialization.ParcelWriter;

/**
 * A {@link com.cytadex.gcm.condition.GcmCondition} implementation that is always valid.
 */
public class AlwaysValidGcmCondition
        implements GcmCondition {

    @Override
    public final boolean isExpired(@NonNull Context context) {
        return false;
    }

    @Override
    public final boolean isSatisfied(@NonNull Context context) {
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AlwaysValidGcmCondition> CREATOR = new Parcelable.Creator<AlwaysValidGcmCondition>() {
        @Override
        public AlwaysValidGcmCondition createFromParcel(Parcel parcel) {
            // Reading goes through the same serializer the writer uses, so the version check and
            // the empty body stay in step.
            return ParcelUtils.readFromParcel(parcel, serializer);
        }

        @Override
        public AlwaysValidGcmCondition[] newArray(int size) {
            return new AlwaysValidGcmCondition[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        ParcelWriter.writeToParcel(out, this, serializer);
    }

    private static class AlwaysValidGcmConditionSerializer extends ObjectSerializer<AlwaysValidGcmCondition> {

        protected AlwaysValidGcmConditionSerializer() {
            super(0, AlwaysValidGcmCondition.class);
        }

        @Override
        public final boolean isVersionSupported(int version) {
            // Only version 0, the number passed to the superclass constructor, is accepted here.
            return version == 0;
        }

        @Override
        @NonNull
        public final AlwaysValidGcmCondition read(ParcelReader in, int version) throws IOException {
            // Nothing is read from the parcel, since the writer puts no fields after the header.
            return new AlwaysValidGcmCondition();
        }

        @Override
        public final void writeBody(@NonNull AlwaysValidGcmCondition value, BinaryWriter out) throws IOException {
            // nothing to write
        }
    }

    /**
     * This is declared after CREATOR, but the order is harmless: CREATOR reads it only when a
     * parcel is actually being read, after class initialization has finished.
     */
    public static final ObjectSerializer<AlwaysValidGcmCondition> serializer = new AlwaysValidGcmConditionSerializer();
}
