/*
 * Names each barcode symbology as an enum constant that can travel in a Parcel. Parcels go through
 * CODER, which is built from every constant: writeToParcel writes with it and CREATOR reads back
 * with it.
 */
package com.cytadex.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import serialization.EnumCoder;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/** The barcode symbologies the app shows on tickets and receipts, and scans. */
public enum BarcodeFormat implements Parcelable {
    AZTEC,
    CODABAR,
    CODE_39,
    CODE_93,
    CODE_128,
    DATA_MATRIX,
    EAN_8,
    EAN_13,
    ITF,
    PDF_417,
    QR_CODE,
    UPC_A,
    UPC_E;

    /**
     * Built once from values(), which lists the constants in declaration order, and shared by both
     * directions of parcelling.
     */
    public static final EnumCoder<BarcodeFormat> CODER = new EnumCoder<>(BarcodeFormat.class, values());

    public static final Creator<BarcodeFormat> CREATOR = new Creator<BarcodeFormat>() {
        @Override
        public BarcodeFormat createFromParcel(Parcel in) {
            // Reads through the same CODER that writeToParcel uses, so a parcelled constant comes
            // back as the same constant.
            return ParcelUtils.readFromParcel(in, CODER);
        }

        @Override
        public BarcodeFormat[] newArray(int size) {
            return new BarcodeFormat[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: a constant carries no file descriptors.
        return 0;
    }

    /** Written through CODER, which CREATOR reads back. */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
