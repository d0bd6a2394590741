/*
 * Carries a clearance provider type and a payment token string as one gateway token, and sends
 * visitors to visitClearanceProvider. Through a Parcel, the type is written before the token
 * string. The Parcel constructor reads them in that same order and checks each value for null,
 * labelled with its field name.
 */
package com.cytadex.payment.gateway.clearanceprovider;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.payment.clearance.ClearanceProviderType;
import com.cytadex.payment.gateway.PaymentGatewayToken;

import app.util3.Preconditions2;

/**
 * The {@link PaymentGatewayToken} representation of a clearance provider payment token.
 */

public class ClearanceProviderGatewayToken implements PaymentGatewayToken {

    @NonNull
    public final ClearanceProviderType type;

    @NonNull
    public final String paymentToken;

    /**
     * This constructor performs no null checks on its arguments; non-null is only annotated here,
     * unlike in the Parcel constructor.
     */
    public ClearanceProviderGatewayToken(@NonNull ClearanceProviderType type, @NonNull String paymentToken) {
        this.type = type;
        this.paymentToken = paymentToken;
    }

    @Override
    public <P, R> R accept(@NonNull PaymentGatewayTokenVisitor<P, R> visitor, P params) {
        return visitor.visitClearanceProvider(this, params);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type must be written before paymentToken to match the read order in the Parcel
        // constructor.
        dest.writeParcelable(type, flags);
        dest.writeString(paymentToken);
    }

    public static final Parcelable.Creator<ClearanceProviderGatewayToken> CREATOR = new Parcelable.Creator<ClearanceProviderGatewayToken>() {
        @Override
        public ClearanceProviderGatewayToken createFromParcel(Parcel source) {
            return new ClearanceProviderGatewayToken(source);
        }

        @Override
        public ClearanceProviderGatewayToken[] newArray(int size) {
            return new ClearanceProviderGatewayToken[size];
        }
    };

    public ClearanceProviderGatewayToken(@NonNull Parcel parcel) {
        type = parcel.readParcelable(ClearanceProviderType.class.getClassLoader());
        // The check runs right after the type is read, so a null type is caught before the token
        // string is read.
        Preconditions2.checkNotNullWithMessage(type, "type");
        paymentToken = parcel.readString();
        Preconditions2.checkNotNullWithMessage(paymentToken, "paymentToken");
    }
}
