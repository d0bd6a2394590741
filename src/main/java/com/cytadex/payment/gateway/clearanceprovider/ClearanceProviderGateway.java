/*
 * Presents a clearance provider as a PaymentGateway that reports itself unavailable. Its tokenizer
 * is an UnpaidTokenizer, which cancels as soon as it starts, so no token comes out of it. It has
 * no fields, so its parcel form is empty.
 */
package com.cytadex.payment.gateway.clearanceprovider;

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
 * A clearance provider (an outside card processor) as a payment gateway. The providers are not
 * rebuilt: the gateway is never available and its tokenizer charges nothing
 * ({@link UnpaidTokenizer}).
 */
public class ClearanceProviderGateway implements PaymentGateway {

    public ClearanceProviderGateway() {
    }

    @NonNull
    @Override
    public Task<Boolean> checkAvailability(@NonNull Context context, PaymentGatewayInfo paymentGatewayInfo) {
        // Resolves at once to false whatever the context or gateway info, so callers that check
        // availability never offer this gateway.
        return Tasks.forResult(false);
    }

    @NonNull
    @Override
    public PaymentGatewayType getType() {
        return PaymentGatewayType.CLEARANCE_PROVIDER;
    }

    @Override
    public <V, R> R accept(@NonNull PaymentGatewayVisitor<V, R> visitor, V value) {
        // Dispatches to the visitor's clearance-provider branch and passes the value through
        // unchanged.
        return visitor.visitClearanceProvider(this, value);
    }

    @Override
    public Tokenizer createTokenizer(@NonNull TokenizeRequest request) {
        // The request is not read; every call returns a fresh UnpaidTokenizer.
        return new UnpaidTokenizer();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<ClearanceProviderGateway> CREATOR = new Parcelable.Creator<ClearanceProviderGateway>() {
        @Override
        public ClearanceProviderGateway createFromParcel(Parcel source) {
            // Writing puts nothing in the parcel, so reading takes nothing from it and just builds
            // a new instance.
            return new ClearanceProviderGateway();
        }

        @Override
        public ClearanceProviderGateway[] newArray(int size) {
            return new ClearanceProviderGateway[size];
        }
    };
}
