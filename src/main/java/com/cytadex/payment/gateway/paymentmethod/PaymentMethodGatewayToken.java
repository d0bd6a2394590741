/*
 * Names the stored payment method to charge by its id, together with an optional extra string.
 * Visitors get the token through their payment-method branch. The parceled form is the id followed
 * by the extra.
 */
package com.cytadex.payment.gateway.paymentmethod;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.payment.account.paymentmethod.PaymentMethodId;
import com.cytadex.payment.gateway.PaymentGatewayToken;

import app.util3.Preconditions2;

/**
 * An implementation of {@link PaymentGatewayToken} that is used by {@link PaymentMethodGateway}.
 */
public class PaymentMethodGatewayToken implements PaymentGatewayToken {

    @NonNull
    public final PaymentMethodId paymentMethodId;

    /**
     * May be null. PaymentMethodGateway passes null in every case it builds.
     */
    public final String extra;

    public PaymentMethodGatewayToken(@NonNull PaymentMethodId paymentMethodId, String extra) {
        // Only the id is null-checked. The extra is stored as given.
        Preconditions2.checkNotNull(paymentMethodId, "paymentMethodId");
        this.paymentMethodId = paymentMethodId;
        this.extra = extra;
    }

    @Override
    public final <V, R> R accept(@NonNull PaymentGatewayToken.PaymentGatewayTokenVisitor<V, R> visitor, V value) {
        return visitor.visitPaymentMethod(this, value);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order is the id first, then the extra. The Parcel constructor reads them in the same
        // order, so changing one side means changing the other.
        dest.writeParcelable(paymentMethodId, flags);
        dest.writeString(extra);
    }

    public PaymentMethodGatewayToken(Parcel in) {
        PaymentMethodId paymentMethodId = in.readParcelable(PaymentMethodId.class.getClassLoader());
        Preconditions2.checkNotNull(paymentMethodId, "paymentMethodId");
        this.paymentMethodId = paymentMethodId;
        // Parcel keeps a null string, so a null extra comes back as null.
        this.extra = in.readString();
    }

    public static final Parcelable.Creator<PaymentMethodGatewayToken> CREATOR = new Parcelable.Creator<PaymentMethodGatewayToken>() {
        @Override
        public PaymentMethodGatewayToken createFromParcel(Parcel in) {
            return new PaymentMethodGatewayToken(in);
        }

        @Override
        public PaymentMethodGatewayToken[] newArray(int size) {
            return new PaymentMethodGatewayToken[size];
        }
    };
}
