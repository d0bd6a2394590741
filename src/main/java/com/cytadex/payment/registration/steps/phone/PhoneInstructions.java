package com.cytadex.payment.registration.steps.phone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's instructions for the phone step of the payment registration. The step's screen is not
 * in the build and no source reads a member of these instructions, so they carry none yet.
 */
public class PhoneInstructions implements Parcelable {

    public static final Parcelable.Creator<PhoneInstructions> CREATOR = new Parcelable.Creator<PhoneInstructions>() {
        @Override
        public PhoneInstructions createFromParcel(Parcel parcel) {
            return new PhoneInstructions();
        }

        @Override
        public PhoneInstructions[] newArray(int size) {
            return new PhoneInstructions[size];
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
