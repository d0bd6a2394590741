/*
 * One selectable choice inside a TripAdditionOption, with a required id and an optional title,
 * subtitle, image and colorScheme. equals and hashCode cover all five fields, so two items with
 * the same id but different text are unequal. Parcel reads and writes go through CODER, a
 * TripAdditionOptionItemCoder.
 */
package com.cytadex.ticketing.purchase.itinerary.additions.option;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.core.model.image.Image;
import com.cytadex.util.ColorScheme;

import app.util3.CommonUtils2;
import app.util3.Preconditions2;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import hashing.HashUtils;

/**
 * An option that the user can choose that acts as an addition to a transit trip.
 */
public class TripAdditionOptionItem implements Parcelable {

    @NonNull
    public final String id;
    public final String title;
    public final String subtitle;
    public final Image image;
    public final ColorScheme colorScheme;

    /**
     * Only id is checked with Preconditions2; the other four fields may be null.
     */
    public TripAdditionOptionItem(@NonNull String id, String title, String subtitle, Image image, ColorScheme colorScheme) {
        Preconditions2.checkNotNull(id, "id");
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.colorScheme = colorScheme;
    }

    //region Object
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof TripAdditionOptionItem)) {
            return false;
        } else {
            TripAdditionOptionItem other = (TripAdditionOptionItem) obj;
            // id can be compared directly because the constructor checks it; the nullable fields
            // go through CommonUtils2.equalsNullSafe, and image and colorScheme rely on their own
            // equals.
            return (id.equals(other.id)
                    && CommonUtils2.equalsNullSafe(title, other.title)
                    && CommonUtils2.equalsNullSafe(subtitle, other.subtitle)
                    && CommonUtils2.equalsNullSafe(image, other.image)
                    && CommonUtils2.equalsNullSafe(colorScheme, other.colorScheme));
        }
    }

    @Override
    public int hashCode() {
        // Combines hashes of the same five fields that equals compares, keeping hashCode
        // consistent with equals.
        return HashUtils.combineHashes(HashUtils.hashOf(id), HashUtils.hashOf(title), HashUtils.hashOf(subtitle),
                HashUtils.hashOf(image), HashUtils.hashOf(colorScheme));
    }
    //endregion

    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }

    public static final Creator<TripAdditionOptionItem> CREATOR = new Creator<TripAdditionOptionItem>() {
        @Override
        public TripAdditionOptionItem createFromParcel(Parcel source) {
            return ParcelUtils.readFromParcel(source, CODER);
        }

        @Override
        public TripAdditionOptionItem[] newArray(int size) {
            return new TripAdditionOptionItem[size];
        }
    };

    /**
     * Version 0, the only one TripAdditionOptionItemCoder.isSupportedVersion accepts.
     */
    public static final TripAdditionOptionItemCoder CODER = new TripAdditionOptionItemCoder(0, TripAdditionOptionItem.class);
    //endregion
}
