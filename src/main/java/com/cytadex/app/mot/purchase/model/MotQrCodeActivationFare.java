/*
 * Pairs a regional fare with one of its region prices, so a QR-code activation can pass the chosen
 * fare and region as one Parcelable. Both parts are Parcelables of their own. They are written and
 * read in the same order: regional fare first, then region fare.
 */
package com.cytadex.app.mot.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.app.mot.model.MotActivationRegionFare;
import com.cytadex.app.mot.model.MotActivationRegionalFare;

/**
 * One fare a scanned QR code can be activated with: a fare and its price in one region.
 */
public final class MotQrCodeActivationFare implements Parcelable {

    @NonNull
    public final MotActivationRegionalFare regionalFare;
    @NonNull
    public final MotActivationRegionFare regionFare;

    public MotQrCodeActivationFare(@NonNull MotActivationRegionalFare regionalFare, @NonNull MotActivationRegionFare regionFare) {
        this.regionalFare = regionalFare;
        this.regionFare = regionFare;
    }

    public static final Creator<MotQrCodeActivationFare> CREATOR = new Creator<MotQrCodeActivationFare>() {
        @Override
        public MotQrCodeActivationFare createFromParcel(Parcel source) {
            // Both nested objects are read with this class's loader. The regional fare is read
            // into a local first to match the write order, and the region fare is read second as
            // the constructor argument.
            ClassLoader loader = MotQrCodeActivationFare.class.getClassLoader();
            MotActivationRegionalFare regionalFare = source.readParcelable(loader);
            return new MotQrCodeActivationFare(regionalFare, source.readParcelable(loader));
        }

        @Override
        public MotQrCodeActivationFare[] newArray(int size) {
            return new MotQrCodeActivationFare[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // This order fixes the read order. Swapping only one side would put a region fare where a
        // regional fare is expected, and the typed read would fail.
        dest.writeParcelable(regionalFare, flags);
        dest.writeParcelable(regionFare, flags);
    }
}
