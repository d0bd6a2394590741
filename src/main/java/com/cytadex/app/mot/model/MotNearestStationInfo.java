package com.cytadex.app.mot.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.core.model.image.Image;
import com.cytadex.transit.TransitStop;

/**
 * A station offered for an activation, with the image of its agency when the answer gives one.
 */
public final class MotNearestStationInfo implements Parcelable {

    /** Null when the metro's entities have no stop with the answer's id. */
    @Nullable
    public final TransitStop station;
    @Nullable
    public final Image image;

    public MotNearestStationInfo(@Nullable TransitStop station, @Nullable Image image) {
        this.station = station;
        this.image = image;
    }

    /** The station's name, or null when there is no station. */
    public String getName() {
        return station != null ? station.name : null;
    }

    public static final Creator<MotNearestStationInfo> CREATOR = new Creator<MotNearestStationInfo>() {
        @Override
        public MotNearestStationInfo createFromParcel(Parcel source) {
            ClassLoader loader = MotNearestStationInfo.class.getClassLoader();
            TransitStop station = source.readParcelable(loader);
            return new MotNearestStationInfo(station, source.readParcelable(loader));
        }

        @Override
        public MotNearestStationInfo[] newArray(int size) {
            return new MotNearestStationInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeParcelable(station, flags);
        dest.writeParcelable(image, flags);
    }
}
