package com.cytadex.payment.registration.steps.mot.payment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's instructions for the payment method step of the payment registration. The step's screen is not
 * in the build and no source reads a member of these instructions, so they carry none yet.
 */
public class MotPaymentMethodInstructions implements Parcelable {

    public static final Parcelable.Creator<MotPaymentMethodInstructions> CREATOR = new Parcelable.Creator<MotPaymentMethodInstructions>() {
        @Override
        public MotPaymentMethodInstructions createFromParcel(Parcel parcel) {
            return new MotPaymentMethodInstructions();
        }

        @Override
        public MotPaymentMethodInstructions[] newArray(int size) {
            return new MotPaymentMethodInstructions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
