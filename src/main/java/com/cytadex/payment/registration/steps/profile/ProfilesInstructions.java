package com.cytadex.payment.registration.steps.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's instructions for the profile step of the payment registration. The step's screen is not
 * in the build and no source reads a member of these instructions, so they carry none yet.
 */
public class ProfilesInstructions implements Parcelable {

    public static final Parcelable.Creator<ProfilesInstructions> CREATOR = new Parcelable.Creator<ProfilesInstructions>() {
        @Override
        public ProfilesInstructions createFromParcel(Parcel parcel) {
            return new ProfilesInstructions();
        }

        @Override
        public ProfilesInstructions[] newArray(int size) {
            return new ProfilesInstructions[size];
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
