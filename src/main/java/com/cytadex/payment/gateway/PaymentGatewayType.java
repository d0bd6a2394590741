package com.cytadex.payment.gateway;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import serialization.EnumCoder;
import serialization.ParcelWriter;

/**
 * The kind of a {@link PaymentGateway}: one of the account's payment methods, a clearance
 * provider, cash or Google Pay.
 */
public enum PaymentGatewayType implements Parcelable {
    PAYMENT_METHOD,
    CLEARANCE_PROVIDER,
    CASH,
    GOOGLE_PAY;

    public static final EnumCoder<PaymentGatewayType> CODER = new EnumCoder<>(PaymentGatewayType.class, values());

    public static final Creator<PaymentGatewayType> CREATOR = new PaymentGatewayTypeCreator();

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Written through CODER, which the creator reads back.
     */
    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
