package com.cytadex.payment.gateway;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.cytadex.CytadexActivity;

/**
 * Stand-in: the tokenizer of a gateway whose payment service (Google Pay, the clearance providers)
 * is not rebuilt. It charges nothing and yields no token: starting it cancels it, so its observers
 * get the cancelled result and no purchase goes on.
 */
public final class UnpaidTokenizer extends PaymentGateway.Tokenizer {

    public UnpaidTokenizer() {
    }

    public UnpaidTokenizer(@NonNull Parcel in) {
        super(in);
    }

    @Override
    public final void start(@NonNull CytadexActivity activity) {
        cancel(true);
    }

    public static final Creator<UnpaidTokenizer> CREATOR = new Creator<UnpaidTokenizer>() {
        @Override
        public UnpaidTokenizer createFromParcel(Parcel in) {
            return new UnpaidTokenizer(in);
        }

        @Override
        public UnpaidTokenizer[] newArray(int size) {
            return new UnpaidTokenizer[size];
        }
    };
}
