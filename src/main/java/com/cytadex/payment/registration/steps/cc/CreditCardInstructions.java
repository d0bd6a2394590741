package com.cytadex.payment.registration.steps.cc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's instructions for the credit card step of the payment registration. The step's screen is not
 * in the build and no source reads a member of these instructions, so they carry none yet.
 */
public class CreditCardInstructions implements Parcelable {

    public static final Parcelable.Creator<CreditCardInstructions> CREATOR = new Parcelable.Creator<CreditCardInstructions>() {
        @Override
        public CreditCardInstructions createFromParcel(Parcel parcel) {
            return new CreditCardInstructions();
        }

        @Override
        public CreditCardInstructions[] newArray(int size) {
            return new CreditCardInstructions[size];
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
