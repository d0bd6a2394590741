/*
 * Wraps the server's string id of a payment method and gives it two encodings. CODER writes the
 * string as a versioned binary body, and the Parcelable methods go through that same coder, so a
 * parcel and a binary copy hold the same layout.
 */
package com.cytadex.payment.account.paymentmethod;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.IOException;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * The server's id of a payment method of the account. Two ids are equal when their values are.
 */
public final class PaymentMethodId implements Parcelable {

    public static final ObjectSerializer<PaymentMethodId> CODER = new ObjectSerializer<PaymentMethodId>(0, PaymentMethodId.class) {
        @Override
        public boolean isVersionSupported(int version) {
            // Only version 0 exists, so a reader reports any other version as unsupported.
            return version == 0;
        }

        @Override
        public PaymentMethodId read(ParcelReader source, int version) throws IOException {
            // Reads the one string that writeBody writes, and that string must be present.
            return new PaymentMethodId(source.readNonNullString());
        }

        @Override
        public void writeBody(PaymentMethodId obj, BinaryWriter target) throws IOException {
            target.writeString(obj.value);
        }
    };

    public static final Parcelable.Creator<PaymentMethodId> CREATOR = new Parcelable.Creator<PaymentMethodId>() {
        @Override
        public PaymentMethodId createFromParcel(Parcel parcel) {
            return ParcelUtils.readFromParcel(parcel, CODER);
        }

        @Override
        public PaymentMethodId[] newArray(int size) {
            return new PaymentMethodId[size];
        }
    };

    @NonNull
    public final String value;

    public PaymentMethodId(@NonNull String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, and because the class is final no subclass can make
        // equality one-sided.
        return o instanceof PaymentMethodId && ((PaymentMethodId) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        // Hashes only the value, which keeps it consistent with equals.
        return value.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        // Returns the bare value, so the id's string form shows it unchanged.
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
