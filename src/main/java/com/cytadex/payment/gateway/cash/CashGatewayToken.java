/*
 * Provides a cash payment token that holds no state. It writes nothing to a Parcel, and CREATOR
 * builds a new instance without reading, so writing and reading stay in step. Visitors are sent to
 * visitCash.
 */
package com.cytadex.payment.gateway.cash;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.payment.gateway.PaymentGatewayToken;

/**
 * The {@link PaymentGatewayToken} representation of {@link CashGateway}.
 */

public class CashGatewayToken implements PaymentGatewayToken {

    public CashGatewayToken() {

    }

    @Override
    public <P, R> R accept(@NonNull PaymentGatewayTokenVisitor<P, R> visitor, P params) {
        return visitor.visitCash(this, params);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writing nothing matches createFromParcel, which reads nothing. Adding a field means updating
     * both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<CashGatewayToken> CREATOR = new Parcelable.Creator<CashGatewayToken>() {
        @Override
        public CashGatewayToken createFromParcel(Parcel source) {
            return new CashGatewayToken();
        }

        @Override
        public CashGatewayToken[] newArray(int size) {
            return new CashGatewayToken[size];
        }
    };
}
