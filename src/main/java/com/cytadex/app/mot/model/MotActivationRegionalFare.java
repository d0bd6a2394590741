/*
 * Holds one fare from an activation price answer: its server id, radius, colour, its price in each
 * region and an optional origin region. It carries these as a Parcelable. The constructor stores
 * each argument as given, including the region-fare list reference, and every field is final.
 * writeToParcel and createFromParcel must keep the same field order: fare id, radius, colour,
 * region-fare list, origin region.
 */
package com.cytadex.app.mot.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.commons.utils.Color;
import com.cytadex.network.model.ServerId;

import java.util.List;

import app.util3.ParcelUtils;

/**
 * A fare of an activation price answer with its price in each region it reaches, and the region
 * it starts from when the answer names one.
 */
public final class MotActivationRegionalFare implements Parcelable {

    @NonNull
    public final ServerId fareId;
    public final int radius;
    @NonNull
    public final Color color;
    @NonNull
    public final List<MotActivationRegionFare> regionFares;
    @Nullable
    public final MotActivationRegion originRegion;

    public MotActivationRegionalFare(@NonNull ServerId fareId, int radius, @NonNull Color color,
                                     @NonNull List<MotActivationRegionFare> regionFares, @Nullable MotActivationRegion originRegion) {
        this.fareId = fareId;
        this.radius = radius;
        this.color = color;
        this.regionFares = regionFares;
        this.originRegion = originRegion;
    }

    public static final Creator<MotActivationRegionalFare> CREATOR = new Creator<MotActivationRegionalFare>() {
        @Override
        public MotActivationRegionalFare createFromParcel(Parcel source) {
            // The first three values are all plain ints, so changing the order on one side would
            // silently swap id, radius and colour with no read error. The id and colour objects
            // are rebuilt here from the raw ints that writeToParcel stores.
            ServerId fareId = new ServerId(source.readInt());
            int radius = source.readInt();
            Color color = new Color(source.readInt());
            List<MotActivationRegionFare> regionFares = ParcelUtils.readParcelableList(source, MotActivationRegionFare.class);
            // Parcel.writeParcelable writes a null marker for a missing region, so a null origin
            // region reads back as null here.
            MotActivationRegion originRegion = source.readParcelable(MotActivationRegionalFare.class.getClassLoader());
            return new MotActivationRegionalFare(fareId, radius, color, regionFares, originRegion);
        }

        @Override
        public MotActivationRegionalFare[] newArray(int size) {
            return new MotActivationRegionalFare[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Only the id's int value and the colour's ARGB int go into the parcel, not the objects
        // themselves.
        dest.writeInt(fareId.value);
        dest.writeInt(radius);
        dest.writeInt(color.argb);
        ParcelUtils.writeParcelableList(regionFares, dest, flags);
        // Written last, so the read in createFromParcel must also stay last.
        dest.writeParcelable(originRegion, flags);
    }
}
