/*
 * Holds a button for a question step as an id and a display text, both required. Parcelling uses
 * SERIALIZER in both directions, writing through ParcelWriter and reading through ParcelUtils in
 * CREATOR. The field layout lives in QuestionButtonSerializer.
 */
package com.cytadex.payment.registration.steps.question;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

public class QuestionButton implements Parcelable {

    /**
     * Version 0 matches the only version QuestionButtonSerializer accepts. QuestionInstructions
     * also uses this serializer to nest its optional buttons.
     */
    public static final QuestionButtonSerializer SERIALIZER = new QuestionButtonSerializer(0, QuestionButton.class);

    public static final Parcelable.Creator<QuestionButton> CREATOR = new Parcelable.Creator<QuestionButton>() {

        @Override
        public QuestionButton createFromParcel(Parcel parcel) {
            return (QuestionButton) ParcelUtils.readFromParcel(parcel, SERIALIZER);
        }

        @Override
        public QuestionButton[] newArray(int size) {
            return new QuestionButton[size];
        }
    };

    /**
     * Both values are checked before assignment, so a button built here or decoded from a parcel
     * never carries a null id or text.
     */
    public QuestionButton(@NonNull String id, @NonNull String text) {
        Preconditions2.checkNotNullWithMessage(id, "id");
        this.id = id;
        Preconditions2.checkNotNullWithMessage(text, "text");
        this.text = text;
    }

    @NonNull
    public final String id;
    @NonNull
    public final String text;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.writeToParcel(parcel, this, SERIALIZER);
    }
}
