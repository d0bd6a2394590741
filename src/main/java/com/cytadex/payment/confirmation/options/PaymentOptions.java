/*
 * Holds a payment quantity as an immutable, parcelable value: instances compare equal and hash
 * alike by quantity alone. Its parcel form is a single int, written by writeToParcel and read back
 * by the Parcel constructor through CREATOR.
 */
package com.cytadex.payment.confirmation.options;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.util3.Preconditions2;

/**
 * Defines a set of options for a payment object.
 */
public class PaymentOptions implements Parcelable {

    /**
     * The quantity of the payment object.
     */
    public final int quantity;

    public PaymentOptions(int quantity) {
        // Quantity is checked against the range 1 to Integer.MAX_VALUE, so zero and negative
        // values fall outside it.
        Preconditions2.checkInRange(1, Integer.MAX_VALUE, quantity, "quantity");
        this.quantity = quantity;
    }

    @Override
    public final int hashCode() {
        // The quantity itself is the hash, so quantity 3 hashes to 3, which keeps it consistent
        // with equals.
        return quantity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentOptions)) {
            return false;
        }
        PaymentOptions other = (PaymentOptions) obj;
        return quantity == other.quantity;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(quantity);
    }

    public static final Creator<PaymentOptions> CREATOR = new Creator<PaymentOptions>() {
        @Override
        public PaymentOptions createFromParcel(Parcel in) {
            return new PaymentOptions(in);
        }

        @Override
        public PaymentOptions[] newArray(int size) {
            return new PaymentOptions[size];
        }
    };

    public PaymentOptions(@NonNull Parcel in) {
        quantity = in.readInt();
    }
}
