/*
 * Presents Google Pay as a PaymentGateway that holds the JSON of its is-ready-to-pay request,
 * reports itself unavailable and hands out an UnpaidTokenizer, which cancels on start. The JSON
 * string is its only state and the only thing its parcel carries.
 */
package com.cytadex.payment.gateway.googlepay;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.payment.gateway.PaymentGateway;
import com.cytadex.payment.gateway.PaymentGatewayInfo;
import com.cytadex.payment.gateway.PaymentGatewayType;
import com.cytadex.payment.gateway.UnpaidTokenizer;

/**
 * Google Pay as a payment gateway, with the is-ready-to-pay request (JSON) that asks Google Pay
 * whether the user can pay with it. Google Pay is not rebuilt: the gateway is never available and
 * its tokenizer charges nothing ({@link UnpaidTokenizer}).
 */
public class GooglePayGateway implements PaymentGateway {

    /**
     * Kept only so that it can be carried through the parcel; nothing here parses it.
     */
    public final String isReadyToPayRequestJson;

    public GooglePayGateway(String isReadyToPayRequestJson) {
        this.isReadyToPayRequestJson = isReadyToPayRequestJson;
    }

    @NonNull
    @Override
    public Task<Boolean> checkAvailability(@NonNull Context context, PaymentGatewayInfo paymentGatewayInfo) {
        // Resolves at once to false without consulting the JSON request or the context.
        return Tasks.forResult(false);
    }

    @NonNull
    @Override
    public PaymentGatewayType getType() {
        return PaymentGatewayType.GOOGLE_PAY;
    }

    @Override
    public <V, R> R accept(@NonNull PaymentGatewayVisitor<V, R> visitor, V value) {
        return visitor.visitGooglePay(this, value);
    }

    @Override
    public Tokenizer createTokenizer(@NonNull TokenizeRequest request) {
        // Ignores the request and returns a new UnpaidTokenizer on each call.
        return new UnpaidTokenizer();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The one string written here is the one string CREATOR reads, and a null string comes
        // back as null.
        dest.writeString(isReadyToPayRequestJson);
    }

    public static final Parcelable.Creator<GooglePayGateway> CREATOR = new Parcelable.Creator<GooglePayGateway>() {
        @Override
        public GooglePayGateway createFromParcel(Parcel source) {
            return new GooglePayGateway(source.readString());
        }

        @Override
        public GooglePayGateway[] newArray(int size) {
            return new GooglePayGateway[size];
        }
    };
}
