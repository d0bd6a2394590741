/*
 * Defines the two payment account types, REGULAR and ANONYMOUS, and makes them Parcelable through
 * the shared CODER, which is used for both writing and reading.
 */
package com.cytadex.payment.registration;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import serialization.EnumCoder;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * Represents a payment account type.
 */
public enum AccountType implements Parcelable {
    @NonNull
    REGULAR,

    @NonNull
    ANONYMOUS;

    @NonNull
    public static final Creator<AccountType> CREATOR = new Creator<AccountType>() {
        @Override
        public AccountType createFromParcel(Parcel in) {
            return ParcelUtils.readFromParcel(in, AccountType.CODER);
        }

        @Override
        public AccountType[] newArray(int size) {
            return new AccountType[size];
        }
    };

    /**
     * Covers every constant of values() in declaration order; createFromParcel reaches it only at
     * decode time, so declaring it after CREATOR is fine.
     */
    public static final EnumCoder<AccountType> CODER = new EnumCoder<>(AccountType.class, values());

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
