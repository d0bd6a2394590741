package com.cytadex.payment.registration.steps.input;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's instructions for the input step of the payment registration. The step's screen is not
 * in the build and no source reads a member of these instructions, so they carry none yet.
 */
public class InputInstructions implements Parcelable {

    public static final Parcelable.Creator<InputInstructions> CREATOR = new Parcelable.Creator<InputInstructions>() {
        @Override
        public InputInstructions createFromParcel(Parcel parcel) {
            return new InputInstructions();
        }

        @Override
        public InputInstructions[] newArray(int size) {
            return new InputInstructions[size];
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
