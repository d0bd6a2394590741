/*
 * Immutable Parcelable value naming a clearance provider by server key and type, plus a map of
 * string properties. Both writeToParcel and CREATOR go through the same CODER, so the bytes
 * written and read follow one versioned layout. equals and hashCode use the same three fields, so
 * equal instances hash alike.
 */
package com.cytadex.payment.clearance.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.payment.clearance.ClearanceProviderType;

import java.util.Collections;
import java.util.Map;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;
import app.util3.CommonUtils2;

import hashing.HashUtils;

public class ClearanceProviderInstructions implements Parcelable {

    /**
     * Version 1 is the coder's current version, the first layout that includes the properties map.
     */
    public static final ClearanceProviderInstructionsCoder CODER = new ClearanceProviderInstructionsCoder(1, ClearanceProviderInstructions.class);
    public static final Parcelable.Creator<ClearanceProviderInstructions> CREATOR = new Parcelable.Creator<ClearanceProviderInstructions>() {
        @Override
        public ClearanceProviderInstructions createFromParcel(Parcel parcel) {
            // Reads through the shared coder, so the parcel must have been written by
            // writeToParcel below.
            return (ClearanceProviderInstructions) ParcelUtils.readFromParcel(parcel, CODER);
        }

        @Override
        public ClearanceProviderInstructions[] newArray(int size) {
            return new ClearanceProviderInstructions[size];
        }
    };

    @NonNull
    public final String serverKey;

    @NonNull
    public final ClearanceProviderType type;

    @NonNull
    public final Map<String, String> properties;

    public ClearanceProviderInstructions(@NonNull String serverKey,
                                         @NonNull ClearanceProviderType type,
                                         @NonNull Map<String, String> properties) {
        this.serverKey = Preconditions2.checkNotNull(serverKey, "serverKey");
        this.type = Preconditions2.checkNotNull(type, "type");
        // Each argument is null-checked on construction, and the map is stored behind an
        // unmodifiable wrapper so it cannot be changed through this field.
        this.properties = Collections.unmodifiableMap(Preconditions2.checkNotNull(properties, "properties"));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ClearanceProviderInstructions)) {
            return false;
        }

        ClearanceProviderInstructions i = (ClearanceProviderInstructions) o;
        // The map comparison is by entries, so two instances built from different maps with the
        // same pairs are equal.
        return CommonUtils2.equalsNullSafe(serverKey, i.serverKey)
            && type.equals(i.type)
            && CommonUtils2.equalsNullSafe(properties, i.properties);
    }

    @Override
    public int hashCode() {
        return HashUtils.combineHashes(
                HashUtils.hashOf(serverKey),
                HashUtils.hashOf(type),
                HashUtils.hashOf(properties));
    }

    @Override
    public int describeContents() {
        // Zero because the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not passed on; the coder alone decides the layout.
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
