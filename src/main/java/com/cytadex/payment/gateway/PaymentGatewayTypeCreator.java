/*
 * Rebuilds PaymentGatewayType values from a Parcel by way of that type's CODER.
 */
package com.cytadex.payment.gateway;

import android.os.Parcel;
import android.os.Parcelable;

import serialization.ParcelUtils;

public final class PaymentGatewayTypeCreator implements Parcelable.Creator<PaymentGatewayType>
{
    @Override
    public final PaymentGatewayType createFromParcel(Parcel source) {
        // Decodes with PaymentGatewayType.CODER and casts the result back to PaymentGatewayType.
        return (PaymentGatewayType) ParcelUtils.readFromParcel(source, PaymentGatewayType.CODER);
    }

    @Override
    public final PaymentGatewayType[] newArray(int size) {
        return new PaymentGatewayType[size];
    }
}
