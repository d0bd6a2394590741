/*
 * Holds one nullable Boolean, enabled, so the value can be true, false or unset. Equality and hash
 * use that field alone. Parceling goes through the shared SERIALIZER in both directions, so the
 * written and read formats match.
 */
package com.cytadex.payment.account.settings;

import android.os.Parcel;
import android.os.Parcelable;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.CommonUtils2;

import hashing.HashUtils;

public class PaymentAccountSettings implements Parcelable {

    public final Boolean enabled;

    public PaymentAccountSettings(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PaymentAccountSettings)) return false;
        PaymentAccountSettings that = (PaymentAccountSettings) o;
        // Equality depends on enabled alone, and the hash below uses the same field, so equal
        // objects hash alike.
        return CommonUtils2.equalsNullSafe(enabled, that.enabled);
    }

    @Override
    public final int hashCode() {
        return HashUtils.hash(enabled);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, SERIALIZER);
    }

    /**
     * The cast holds because the serializer's read always builds a PaymentAccountSettings.
     */
    public static final Parcelable.Creator<PaymentAccountSettings> CREATOR =
            new Parcelable.Creator<PaymentAccountSettings>() {
                @Override
                public final PaymentAccountSettings createFromParcel(Parcel in) {
                    return (PaymentAccountSettings) ParcelUtils.readFromParcel(in, SERIALIZER);
                }

                @Override
                public final PaymentAccountSettings[] newArray(int size) {
                    return new PaymentAccountSettings[size];
                }
            };

    /**
     * SERIALIZER is declared after CREATOR, but CREATOR only reads it when called, after class
     * initialization has finished. Its version is 0, the only version the serializer accepts.
     */
    public static final PaymentAccountSettingsSerializer SERIALIZER =
            new PaymentAccountSettingsSerializer(0, PaymentAccountSettings.class);
}
