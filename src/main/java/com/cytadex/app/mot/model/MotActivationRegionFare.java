/*
 * Pairs a price with the fare region it applies to. It parcels both as nested Parcelables, the
 * region first and the price second, and reads them back in that order.
 */
package com.cytadex.app.mot.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The price of a fare in one region.
 */
public final class MotActivationRegionFare implements Parcelable {

    /** Null when the answer names a region it does not describe. */
    @Nullable
    public final MotActivationRegion region;
    @NonNull
    public final MotActivationPrice price;

    public MotActivationRegionFare(@Nullable MotActivationRegion region, @NonNull MotActivationPrice price) {
        this.region = region;
        this.price = price;
    }

    public static final Creator<MotActivationRegionFare> CREATOR = new Creator<MotActivationRegionFare>() {
        @Override
        public MotActivationRegionFare createFromParcel(Parcel source) {
            // This class's own loader is handed to readParcelable, so that the nested region and
            // price classes can be found when they are rebuilt.
            ClassLoader loader = MotActivationRegionFare.class.getClassLoader();
            // The region is read into a local before the price, keeping to the written order; a
            // null region written by writeParcelable comes back as null.
            MotActivationRegion region = source.readParcelable(loader);
            return new MotActivationRegionFare(region, source.readParcelable(loader));
        }

        @Override
        public MotActivationRegionFare[] newArray(int size) {
            return new MotActivationRegionFare[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // writeParcelable accepts a null region and records it as null, so no separate presence
        // flag is needed.
        dest.writeParcelable(region, flags);
        dest.writeParcelable(price, flags);
    }
}
