package com.cytadex.inputfields;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import hashing.HashUtils;

import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

/**
 * Represents an input field to display to the user.
 */
public class InputField implements Parcelable {

    /** The type of the field. */
    @NonNull
    public final InputFieldType fieldType;
    /**
     * The hint that should be displayed next to the input field.
     */
    @NonNull
    public final String hint;
    /**
     * The error message that should be presented to the user if the provided
     * data doesn't match the {@link InputFieldType}.
     */
    @NonNull
    public final String error;
    /**
     * A hint message that should be displayed in the empty input field.
     */
    public final String placeholder;
    /**
     * A message that would be read by accessibility software to the user as a label for the field.
     */
    public final String contentDescription;
    /**
     * Values below 1 mean no limit; data written before version 2 reads back as -1.
     */
    public final int maxLength;
    /**
     * Optional, type-specific settings; may be null and is encoded through
     * InputFieldExtraInfo.CODER_REGISTRY.
     */
    public final InputFieldExtraInfo extraInfo;

    /** Identifies this input field. */
    @NonNull
    public final String fieldId;

    /**
     * @param fieldId              The id that identifies this input field.
     * @param inputFieldType       The type of the field.
     * @param hint                 The hint that should be displayed next the input field.
     * @param error                The error message that should be presented to the user if the
     *                             provided data doesn't match the type.
     * @param placeholder          A hint message that should be displayed in the empty input field.
     * @param contentDescription   A message that would be read by accessibility software to the user as a label for the field.
     * @param maxLength            The max amount of character that can be entered into the input field. A value that
     *                             less than 1 signifies no max limit.
     * @param extraInfo            Additional info for the field
     */
    public InputField(@NonNull String fieldId, @NonNull InputFieldType inputFieldType, @NonNull String hint, @NonNull String error,
                      String placeholder, String contentDescription, int maxLength, InputFieldExtraInfo extraInfo) {
        // Only fieldId, type, hint and error are required; placeholder, contentDescription and
        // extraInfo may be null.
        Preconditions2.checkNotNullWithMessage(fieldId, "id");
        this.fieldId = fieldId;
        Preconditions2.checkNotNullWithMessage(inputFieldType, "inputFieldType");
        this.fieldType = inputFieldType;
        Preconditions2.checkNotNullWithMessage(hint, "hint");
        this.hint = hint;
        Preconditions2.checkNotNullWithMessage(error, "error");
        this.error = error;
        this.placeholder = placeholder;
        this.contentDescription = contentDescription;
        this.maxLength = maxLength;
        this.extraInfo = extraInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Identity is the fieldId alone, so two fields with the same id but a different type, hint or
     * length are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof InputField)) {
            return false;
        }

        InputField that = (InputField) obj;
        return this.fieldId.equals(that.fieldId);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field as equals, keeping the two consistent for hash-based
        // collections.
        return HashUtils.hash(fieldId);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Parcels through CODER, so the parcel layout follows InputFieldSerializer's versioned
        // format rather than a hand-written one.
        ParcelWriter.writeToParcel(dest, this, CODER);
    }

    /**
     * The cast relies on CODER always producing an InputField.
     */
    public static final Creator<InputField> CREATOR = new Creator<InputField>() {

        @Override
        public InputField createFromParcel(Parcel in) {
            return (InputField) ParcelUtils.readFromParcel(in, CODER);
        }

        @Override
        public InputField[] newArray(int size) {
            return new InputField[size];
        }
    };

    /**
     * A coder that is used to serialize/deserialize InputField object.
     */
    public static final InputFieldSerializer CODER = new InputFieldSerializer(3, InputField.class);
}
