/*
 * Holds an optional title and subtitle plus the list of trip additions offered for a trip, and
 * parcels itself through CODER. writeToParcel and CREATOR both hand the work to the ParcelWriter
 * and ParcelUtils helpers with CODER, so TripAdditionsInfoCoder alone decides the field layout.
 */
package com.cytadex.ticketing.purchase.itinerary.additions;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util3.Preconditions2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * Information about the user addition's to a transit trip.
 */
public class TripAdditionsInfo implements Parcelable {

    @NonNull
    public final List<TripAddition> tripAdditions;
    public final String title;
    public final String subtitle;

    public TripAdditionsInfo(String title, String subtitle, @NonNull ArrayList<TripAddition> tripAdditions) {
        this.title = title;
        this.subtitle = subtitle;
        Preconditions2.checkNotNull(tripAdditions, "tripAdditions");
        // Wraps the caller's ArrayList in a read-only view without copying it, so later changes
        // the caller makes to that list still show through tripAdditions.
        this.tripAdditions = Collections.unmodifiableList(tripAdditions);
    }

    //region Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }

    public static final Creator<TripAdditionsInfo> CREATOR = new Creator<TripAdditionsInfo>() {
        @Override
        public TripAdditionsInfo createFromParcel(Parcel source) {
            return ParcelUtils.readFromParcel(source, CODER);
        }

        @Override
        public TripAdditionsInfo[] newArray(int size) {
            return new TripAdditionsInfo[size];
        }
    };

    /**
     * Built with version 0, the only version TripAdditionsInfoCoder.isSupportedVersion accepts.
     */
    public static final TripAdditionsInfoCoder CODER = new TripAdditionsInfoCoder(0, TripAdditionsInfo.class);
    //endregion
}
