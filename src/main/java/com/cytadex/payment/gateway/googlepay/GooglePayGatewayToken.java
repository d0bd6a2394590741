/*
 * Wraps the Google Pay payment data string as a payment gateway token. Visitors get it through
 * their Google Pay branch, and it survives a Parcel round trip because it writes and reads that
 * one string.
 */
package com.cytadex.payment.gateway.googlepay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.payment.gateway.PaymentGatewayToken;

import app.util3.Preconditions2;

public class GooglePayGatewayToken implements PaymentGatewayToken {

    @NonNull
    public final String paymentData;

    public GooglePayGatewayToken(@NonNull String paymentData) {
        Preconditions2.checkNotNull(paymentData, "paymentData");
        this.paymentData = paymentData;
    }

    @Override
    public final <V, R> R accept(@NonNull PaymentGatewayToken.PaymentGatewayTokenVisitor<V, R> visitor, V value) {
        // Double dispatch: the visitor's Google Pay method receives this token together with the
        // caller's value, and its result is returned unchanged.
        return visitor.visitGooglePay(this, value);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The parcel holds exactly one string. The Parcel constructor below must read it back in
        // the same way.
        dest.writeString(paymentData);
    }

    public GooglePayGatewayToken(Parcel in) {
        String paymentData = in.readString();
        // A parcel that holds a null string hits this null check, as a direct null argument does
        // in the other constructor.
        Preconditions2.checkNotNull(paymentData, "paymentData");
        this.paymentData = paymentData;
    }

    public static final Parcelable.Creator<GooglePayGatewayToken> CREATOR = new Parcelable.Creator<GooglePayGatewayToken>() {
        @Override
        public GooglePayGatewayToken createFromParcel(Parcel in) {
            return new GooglePayGatewayToken(in);
        }

        @Override
        public GooglePayGatewayToken[] newArray(int size) {
            return new GooglePayGatewayToken[size];
        }
    };
}
