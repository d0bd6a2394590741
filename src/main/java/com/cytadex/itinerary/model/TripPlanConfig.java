/*
 * Holds the ordered sections of a trip plan answer plus one real-time flag, and moves it both to a
 * binary store and across Android parcels. Both paths share CODER: writeToParcel hands itself to
 * ParcelWriter with CODER, and CREATOR reads it back with ParcelUtils and the same CODER. Changing
 * the binary layout therefore changes the parcel layout too.
 */
package com.cytadex.itinerary.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.List;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * How a trip plan answer is laid out: its sections in order, and whether it was planned with
 * real-time data.
 */
public final class TripPlanConfig implements Parcelable {

    public static final ObjectSerializer<TripPlanConfig> CODER = new ObjectSerializer<TripPlanConfig>(0, TripPlanConfig.class) {
        @Override
        public boolean isVersionSupported(int version) {
            return version == 0;
        }

        @Override
        public TripPlanConfig read(ParcelReader source, int version) throws IOException {
            // The sections are read before the flag, the order writeBody writes them in. The
            // reader's name says it expects neither the list nor its elements to be null.
            return new TripPlanConfig(source.readNonNullCollectionNonNull(ItinerarySection.CODER), source.readBoolean());
        }

        @Override
        public void writeBody(TripPlanConfig obj, BinaryWriter target) throws IOException {
            target.writeCollection(obj.sections, ItinerarySection.CODER);
            target.writeBoolean(obj.isOtpRt);
        }
    };

    /** The parcel holds the stored form. */
    public static final Parcelable.Creator<TripPlanConfig> CREATOR = new Parcelable.Creator<TripPlanConfig>() {
        @Override
        public TripPlanConfig createFromParcel(Parcel source) {
            return ParcelUtils.readFromParcel(source, CODER);
        }

        @Override
        public TripPlanConfig[] newArray(int size) {
            return new TripPlanConfig[size];
        }
    };

    @NonNull
    public final List<ItinerarySection> sections;
    public final boolean isOtpRt;

    public TripPlanConfig(@NonNull List<ItinerarySection> sections, boolean isOtpRt) {
        this.sections = sections;
        this.isOtpRt = isOtpRt;
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
