package com.cytadex.payment.registration.steps.external;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's instructions for the external account step of the payment registration. The step's screen is not
 * in the build and no source reads a member of these instructions, so they carry none yet.
 */
public class ExternalAccountInstructions implements Parcelable {

    public static final Parcelable.Creator<ExternalAccountInstructions> CREATOR = new Parcelable.Creator<ExternalAccountInstructions>() {
        @Override
        public ExternalAccountInstructions createFromParcel(Parcel parcel) {
            return new ExternalAccountInstructions();
        }

        @Override
        public ExternalAccountInstructions[] newArray(int size) {
            return new ExternalAccountInstructions[size];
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
