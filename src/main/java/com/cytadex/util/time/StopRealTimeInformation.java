/*
 * Holds real-time congestion entries for a stop, keyed by string, behind a read-only map. The
 * constructor rejects a null map and wraps the one it is given. Equality and hashing depend only
 * on that map. Parcel transport uses StopRealTimeInformationCoder in both directions.
 */
package com.cytadex.util.time;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Map;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

import hashing.HashUtils;

public class StopRealTimeInformation implements Parcelable {

    public static final Parcelable.Creator<StopRealTimeInformation> CREATOR = new Parcelable.Creator<StopRealTimeInformation>() {
        @Override
        public final StopRealTimeInformation createFromParcel(Parcel parcel) {
            // Decoding goes through CODER, whose decode returns Object, hence the cast.
            return (StopRealTimeInformation) ParcelUtils.readFromParcel(parcel, CODER);
        }

        @Override
        public final StopRealTimeInformation[] newArray(int size) {
            return new StopRealTimeInformation[size];
        }
    };

    public static final StopRealTimeInformationCoder CODER = new StopRealTimeInformationCoder(0, StopRealTimeInformation.class);

    @NonNull
    public final Map<String, StopRealTimeCongestion> congestionInformation;

    public StopRealTimeInformation(@NonNull Map<String, StopRealTimeCongestion> congestionInformation) {
        Preconditions2.checkNotNullWithMessage(congestionInformation, "congestionInformation");
        // unmodifiableMap returns a view over the caller's map, not a copy. Later changes to the
        // passed map show through this object and change its equals and hashCode results.
        this.congestionInformation = Collections.unmodifiableMap(congestionInformation);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StopRealTimeInformation)) {
            return false;
        }
        StopRealTimeInformation other = (StopRealTimeInformation)obj;
        return this.congestionInformation.equals(other.congestionInformation);
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashOf(congestionInformation);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. CODER's encode writes the map with string keys and
        // StopRealTimeCongestion values.
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
