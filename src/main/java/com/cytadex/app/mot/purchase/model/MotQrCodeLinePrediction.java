/*
 * Holds the server's estimate of the line a QR code was scanned on: a line group id, a line id and
 * a confidence. These are parcelled as two ints and then a double, and writeToParcel and
 * createFromParcel must keep that order.
 */
package com.cytadex.app.mot.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

/**
 * The line the server estimates a scanned QR code was scanned on, with its confidence.
 */
public final class MotQrCodeLinePrediction implements Parcelable {

    @NonNull
    public final ServerId lineGroupId;
    @NonNull
    public final ServerId lineId;
    /**
     * No range is checked; the constructor keeps and parcels whatever double it is given.
     */
    public final double confidence;

    public MotQrCodeLinePrediction(@NonNull ServerId lineGroupId, @NonNull ServerId lineId, double confidence) {
        this.lineGroupId = lineGroupId;
        this.lineId = lineId;
        this.confidence = confidence;
    }

    public static final Creator<MotQrCodeLinePrediction> CREATOR = new Creator<MotQrCodeLinePrediction>() {
        @Override
        public MotQrCodeLinePrediction createFromParcel(Parcel source) {
            // The two ids are consecutive ints, so their read order must match the write order
            // exactly. A mismatch would exchange group and line ids silently.
            ServerId lineGroupId = new ServerId(source.readInt());
            ServerId lineId = new ServerId(source.readInt());
            // The confidence is read last, matching the writeDouble that follows both ids in
            // writeToParcel.
            return new MotQrCodeLinePrediction(lineGroupId, lineId, source.readDouble());
        }

        @Override
        public MotQrCodeLinePrediction[] newArray(int size) {
            return new MotQrCodeLinePrediction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(lineGroupId.value);
        dest.writeInt(lineId.value);
        dest.writeDouble(confidence);
    }
}
