/*
 * An enum of the payment summary's extra actions that travels through a Parcel by way of its CODER
 * rather than the default enum handling.
 */
package com.cytadex.payment.confirmation.summary;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import serialization.EnumCoder;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

/**
 * An action the payment summary offers besides paying; the summary screen shows its add-voucher
 * button only when the summary lists ADD_VOUCHER.
 */
public enum PaymentSummarySecondaryAction implements Parcelable {
    ADD_VOUCHER;

    public static final EnumCoder<PaymentSummarySecondaryAction> CODER =
            new EnumCoder<>(PaymentSummarySecondaryAction.class, values());

    public static final Creator<PaymentSummarySecondaryAction> CREATOR = new Creator<PaymentSummarySecondaryAction>() {
        @Override
        public PaymentSummarySecondaryAction createFromParcel(Parcel in) {
            // Reads through the same CODER that writeToParcel uses; reading any other way would
            // not line up with what was written.
            return ParcelUtils.readFromParcel(in, CODER);
        }

        @Override
        public PaymentSummarySecondaryAction[] newArray(int size) {
            return new PaymentSummarySecondaryAction[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Hands this constant to CODER, which decides how it is stored in the parcel.
        ParcelWriter.writeToParcel(dest, this, CODER);
    }
}
