package com.cytadex.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import serialization.EnumCoder;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

public enum NavigationStopReason implements Parcelable {
    /**
     * Journey ended successfully, the user arrived at the destination.
     */
    ARRIVED_AT_DESTINATION,
    /**
     * User manually stopped the journey.
     */
    MANUAL_STOP,
    /**
     * The planned journey is no longer valid.
     */
    EXPIRED,
    /**
     * The journey was replaced by another one.
     */
    REPLACED,
    /**
     * Navigation was stopped because a required resource wasn't available any more.
     */
    RESOURCE_CONSTRAINT;

    // A resource constraint stops navigation without closing the navigable.
    public boolean shouldCloseNavigable() {
        return this != RESOURCE_CONSTRAINT;
    }

    // Parcelable Implementation

    public static final EnumCoder<NavigationStopReason> CODER = new EnumCoder<>(NavigationStopReason.class, NavigationStopReason.values());

    /**
     * Both directions of parceling go through CODER, so whatever writeToParcel writes is what
     * createFromParcel reads back; change the two together.
     */
    public static final Creator<NavigationStopReason> CREATOR = new Creator<NavigationStopReason>() {
        @Override
        public NavigationStopReason createFromParcel(Parcel in) {
            return ParcelUtils.readFromParcel(in, CODER);
        }

        @Override
        public NavigationStopReason[] newArray(int size) {
            return new NavigationStopReason[size];
        }
    };

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The flags argument is unused, and the encoding must stay the one CREATOR decodes with
        // CODER.
        ParcelWriter.writeToParcel(parcel, this, CODER);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }
}
