/*
 * Says what check a purchase with a stored payment method needs: none, or CVV entry.
 * PaymentMethodGateway switches on it to choose a tokenizer. Parceling both ways goes through the
 * shared CODER.
 */
package com.cytadex.payment.gateway.paymentmethod;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import serialization.EnumCoder;
import serialization.ValueSerializer;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

public enum PurchaseVerificationType implements Parcelable {
    NONE,
    CVV;

    @NonNull
    public static ValueSerializer<PurchaseVerificationType> CODER = new EnumCoder<>(PurchaseVerificationType.class, PurchaseVerificationType.values());

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }

    public static final Parcelable.Creator<PurchaseVerificationType> CREATOR = new Parcelable.Creator<PurchaseVerificationType>() {
        @Override
        public PurchaseVerificationType createFromParcel(Parcel in) {
            // The value read through CODER is cast back to this enum.
            return (PurchaseVerificationType) ParcelUtils.readFromParcel(in, CODER);
        }

        @Override
        public PurchaseVerificationType[] newArray(int size) {
            return new PurchaseVerificationType[size];
        }
    };
}
