/*
 * Lists the two ways an option addition can be presented, and parcels a constant through the
 * shared EnumCoder CODER.
 */
package com.cytadex.ticketing.purchase.itinerary.additions.option;

import android.os.Parcel;
import android.os.Parcelable;

import serialization.EnumCoder;
import serialization.ParcelUtils;
import serialization.ParcelWriter;
import serialization.ValueSerializer;

/**
 * A type that describes how a specific option should be presented to the user.
 */
public enum PresentationType implements Parcelable {
    /**
     * TripAdditionOption.createFragment maps INDICATORS to TripAdditionOptionIndicatorsFragment
     * and ACTION_SHEET to TripAdditionOptionFragment; a new constant needs a case there, or that
     * method throws IllegalArgumentException.
     */
    INDICATORS,
    ACTION_SHEET;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }

    public static final Creator<PresentationType> CREATOR = new Creator<PresentationType>() {
        @Override
        public PresentationType createFromParcel(Parcel source) {
            return ParcelUtils.readFromParcel(source, CODER);
        }

        @Override
        public PresentationType[] newArray(int size) {
            return new PresentationType[size];
        }
    };

    public static final ValueSerializer<PresentationType> CODER = new EnumCoder<>(PresentationType.class, values());
}
