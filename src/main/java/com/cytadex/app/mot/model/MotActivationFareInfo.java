package com.cytadex.app.mot.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

/**
 * The fare of an activation that has no origin stop: the fare's id and its type, the two values of
 * the protocol's fare info (fare code and radius).
 */
public final class MotActivationFareInfo implements Parcelable {

    public final int fareType;
    @NonNull
    public final ServerId fareId;

    public MotActivationFareInfo(int fareType, @NonNull ServerId fareId) {
        this.fareType = fareType;
        this.fareId = fareId;
    }

    public static final Creator<MotActivationFareInfo> CREATOR = new Creator<MotActivationFareInfo>() {
        @Override
        public MotActivationFareInfo createFromParcel(Parcel source) {
            int fareType = source.readInt();
            return new MotActivationFareInfo(fareType, new ServerId(source.readInt()));
        }

        @Override
        public MotActivationFareInfo[] newArray(int size) {
            return new MotActivationFareInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(fareType);
        dest.writeInt(fareId.value);
    }
}
