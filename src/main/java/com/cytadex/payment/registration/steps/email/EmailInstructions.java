package com.cytadex.payment.registration.steps.email;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's instructions for the email step of the payment registration. The step's screen is not
 * in the build and no source reads a member of these instructions, so they carry none yet.
 */
public class EmailInstructions implements Parcelable {

    public static final Parcelable.Creator<EmailInstructions> CREATOR = new Parcelable.Creator<EmailInstructions>() {
        @Override
        public EmailInstructions createFromParcel(Parcel parcel) {
            return new EmailInstructions();
        }

        @Override
        public EmailInstructions[] newArray(int size) {
            return new EmailInstructions[size];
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
