/*
 * Lists every step the payment registration can ask of the user and lets a step cross a Parcel as
 * its constant's name: writeToParcel writes name() and the creator reads that string back through
 * valueOf.
 */
package com.cytadex.payment.registration.steps.cc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A step of the payment account registration that the server can ask the user to complete.
 * Parcelled by name.
 */
public enum PaymentRegistrationStep implements Parcelable {
    TERMS_OF_USE,
    PHONE,
    NAME,
    EMAIL,
    BIRTH_DATE,
    ID,
    ID_VERIFICATION,
    CREDIT_CARD,
    MOT_PAYMENT_METHOD,
    PROFILE,
    EXTERNAL_ACCOUNT,
    RECONNECT,
    ADDRESS,
    EMAIL_VERIFICATION,
    WEB,
    QUESTION,
    INPUT,
    CVV;

    public static final Parcelable.Creator<PaymentRegistrationStep> CREATOR = new Parcelable.Creator<PaymentRegistrationStep>() {
        @Override
        public PaymentRegistrationStep createFromParcel(Parcel parcel) {
            // valueOf throws for a name with no constant, so renaming or removing a constant
            // leaves any parcel written with the old name unreadable.
            return PaymentRegistrationStep.valueOf(parcel.readString());
        }

        @Override
        public PaymentRegistrationStep[] newArray(int size) {
            return new PaymentRegistrationStep[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
