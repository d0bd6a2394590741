/*
 * Defines the two invoice period values and lets them travel in an Android Parcel; writing and
 * reading both go through the shared CODER, so the two directions stay paired.
 */
package com.cytadex.payment.invoices.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import serialization.EnumCoder;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * Represents an invoice period type.
 */
public enum InvoicePeriod implements Parcelable {

    @NonNull
    DAY,
    @NonNull
    MONTH;

    @NonNull
    public static final Creator<InvoicePeriod> CREATOR = new Creator<InvoicePeriod>() {
        @Override
        public InvoicePeriod createFromParcel(Parcel in) {
            return ParcelUtils.readFromParcel(in, InvoicePeriod.CODER);
        }

        @Override
        public InvoicePeriod[] newArray(int size) {
            return new InvoicePeriod[size];
        }
    };

    /**
     * Built from values(), so it covers every constant in declaration order; CREATOR reaches it
     * only when a parcel is decoded, which is why it may be declared after CREATOR.
     */
    public static final EnumCoder<InvoicePeriod> CODER = new EnumCoder<>(InvoicePeriod.class, values());

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
