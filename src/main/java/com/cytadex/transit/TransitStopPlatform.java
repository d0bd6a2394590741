/*
 * Models a named platform of a transit stop together with references to its transit lines. It is
 * parcelled through the static serializer and rebuilt through the static reader. Equality and
 * hashing use only the name, so two platforms with the same name but different line lists are
 * equal.
 */
package com.cytadex.transit;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.database.DbEntityRef;

import java.util.List;

import app.util3.Preconditions2;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

public class TransitStopPlatform implements Parcelable {

    public static final TransitStopPlatformSerializer serializer = new TransitStopPlatformSerializer(0);

    public static final Parcelable.Creator<TransitStopPlatform> CREATOR =
            new Parcelable.Creator<TransitStopPlatform>() {
                @Override
                public TransitStopPlatform createFromParcel(Parcel parcel) {
                    // The static reader is looked up when this runs, so its later declaration does
                    // not matter.
                    return (TransitStopPlatform) ParcelUtils.readFromParcel(parcel, reader);
                }

                @Override
                public TransitStopPlatform[] newArray(int size) {
                    return new TransitStopPlatform[size];
                }
            };

    public static final TransitStopPlatformReader reader = new TransitStopPlatformReader(TransitStopPlatform.class);

    @NonNull
    public final String name;
    @NonNull
    public final List<DbEntityRef<TransitLine>> lineRefs;

    public TransitStopPlatform(@NonNull String name, @NonNull List<DbEntityRef<TransitLine>> lineRefs) {
        Preconditions2.checkNotNullWithMessage(name, "name");
        this.name = name;
        Preconditions2.checkNotNullWithMessage(lineRefs, "lineRefs");
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // through this object.
        this.lineRefs = lineRefs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TransitStopPlatform)) return false;

        TransitStopPlatform other = (TransitStopPlatform) obj;
        // lineRefs is ignored; hashCode below uses the same name, so equal platforms hash alike.
        return name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    // region Parcelable

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.writeToParcel(parcel, this, serializer);
    }

    // endregion
}
