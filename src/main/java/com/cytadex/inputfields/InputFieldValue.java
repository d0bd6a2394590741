package com.cytadex.inputfields;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

/**
 * Represents a user input for an {@link InputField} with the provided ID.
 */
public class InputFieldValue implements Parcelable {

    /**
     * Matches the fieldId of the InputField this value answers.
     */
    @NonNull
    public final String fieldId;
    /**
     * For date fields this holds the picked time in milliseconds as a string, not the displayed
     * date.
     */
    @NonNull
    public final String value;

    /**
     * @param id    Identifies the {@link InputField} this value is for.
     * @param value The input value of the field.
     */
    public InputFieldValue(@NonNull String id, @NonNull String value) {
        // Both parts are required; CODER's read relies on this, since it reads them with
        // non-nullable reads.
        Preconditions2.checkNotNullWithMessage(id, "id");
        this.fieldId = id;
        Preconditions2.checkNotNullWithMessage(value, "value");
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels through CODER, so the layout is the serializer's version 0 format.
        ParcelWriter.writeToParcel(dest, this, CODER);
    }

    public static final Creator<InputFieldValue> CREATOR = new Creator<InputFieldValue>() {

        @Override
        public InputFieldValue createFromParcel(Parcel in) {
            return (InputFieldValue) ParcelUtils.readFromParcel(in, CODER);
        }

        @Override
        public InputFieldValue[] newArray(int size) {
            return new InputFieldValue[size];
        }
    };

    /**
     * A coder that is used to serialize/deserialize InputFieldValue object.
     */
    public static final InputFieldValueSerializer CODER = new InputFieldValueSerializer(0, InputFieldValue.class);
}
