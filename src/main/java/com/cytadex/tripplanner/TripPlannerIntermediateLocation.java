/*
 * Pairs a location with how it became part of the route. The class has two encodings that share
 * one layout: WRITER and READER give a versioned binary form, writing the location with
 * LocationDescriptor's own writer and the type with TYPE_CODER. The Parcelable methods pass
 * through ParcelWriter and ParcelUtils with that same WRITER and READER, so a parcel holds exactly
 * the binary form. Any change to the layout therefore affects both paths at once.
 */
package com.cytadex.tripplanner;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.transit.LocationDescriptor;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.EnumCoder;
import serialization.ObjectReader;
import serialization.ObjectWriter;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * A place a planned route passes through: the location, and whether the rider chose it
 * (EXPLICIT) or the route implies it (IMPLICIT).
 */
public final class TripPlannerIntermediateLocation implements Parcelable {

    @NonNull
    public final LocationDescriptor location;

    @NonNull
    public final TripPlannerIntermediateLocationType locationType;

    public TripPlannerIntermediateLocation(@NonNull LocationDescriptor location,
                                           @NonNull TripPlannerIntermediateLocationType locationType) {
        this.location = location;
        this.locationType = locationType;
    }

    /**
     * WRITER and READER both use this coder, so the type is encoded the same way in both
     * directions; it is built over values(), so it covers every constant.
     */
    private static final EnumCoder<TripPlannerIntermediateLocationType> TYPE_CODER =
            new EnumCoder<>(TripPlannerIntermediateLocationType.class, TripPlannerIntermediateLocationType.values());

    public static final ObjectWriter<TripPlannerIntermediateLocation> WRITER = new ObjectWriter<TripPlannerIntermediateLocation>(0) {
        @Override
        public void writeObject(TripPlannerIntermediateLocation value, BinaryWriter writer) throws IOException {
            // The location comes first and the type second, and readObject must read them in that
            // same order.
            writer.writeObject(value.location, LocationDescriptor.WRITER);
            writer.writeObject(value.locationType, TYPE_CODER);
        }
    };

    public static final ObjectReader<TripPlannerIntermediateLocation> READER = new ObjectReader<TripPlannerIntermediateLocation>(TripPlannerIntermediateLocation.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only version 0 is accepted, the number WRITER is constructed with, so changing the
            // written layout means changing both numbers together.
            return version == 0;
        }

        @Override
        public TripPlannerIntermediateLocation readObject(ParcelReader in, int version) throws IOException {
            LocationDescriptor location = in.readObject(LocationDescriptor.READER);
            TripPlannerIntermediateLocationType locationType = in.readObject(TYPE_CODER);
            return new TripPlannerIntermediateLocation(location, locationType);
        }
    };

    public static final Parcelable.Creator<TripPlannerIntermediateLocation> CREATOR = new Parcelable.Creator<TripPlannerIntermediateLocation>() {
        @Override
        public TripPlannerIntermediateLocation createFromParcel(Parcel in) {
            // The parcel is decoded with READER, which mirrors writeToParcel's use of WRITER.
            return ParcelUtils.readFromParcel(in, READER);
        }

        @Override
        public TripPlannerIntermediateLocation[] newArray(int size) {
            return new TripPlannerIntermediateLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The binary form is written into the parcel rather than writing the fields directly.
        ParcelWriter.writeToParcel(dest, this, WRITER);
    }
}
