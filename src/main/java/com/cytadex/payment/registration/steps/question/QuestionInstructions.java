/*
 * Holds the content of a question step: a required question id, an optional image, title and
 * description, and up to two optional buttons. Its embedded SERIALIZER defines the binary layout,
 * and both writeToParcel and CREATOR go through it. Nested values reuse other serializers: the
 * image goes through ImageTypeRegistry.registry and the buttons through QuestionButton.SERIALIZER.
 * Equality and hashing look only at the question id.
 */
package com.cytadex.payment.registration.steps.question;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.core.model.image.ImageTypeRegistry;
import com.cytadex.core.model.image.Image;

import java.io.IOException;

import hashing.HashUtils;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.Preconditions2;

public class QuestionInstructions implements Parcelable {

    /**
     * Accepts only data version 0. read and writeBody must keep the field order questionId, image,
     * title, description, primary button, secondary button.
     */
    public static final ObjectSerializer SERIALIZER = new ObjectSerializer
            (0, QuestionInstructions.class) {

        @Override
        public final boolean isVersionSupported(int dataVersion) {
            return dataVersion == 0;
        }

        @NonNull
        @Override
        public final QuestionInstructions read(ParcelReader reader, int formatVersion) throws IOException {
            String questionId = reader.readString();
            // The image is resolved through the image type registry rather than one fixed
            // serializer, and it may be absent.
            Image image = (Image) reader.readNullableObject(ImageTypeRegistry.registry);
            String title = reader.readString();
            String description = reader.readString();
            // Each button slot is nullable on its own, so an instructions object can carry zero,
            // one or two buttons, in either slot.
            QuestionButton primaryButton = (QuestionButton) reader.readNullableObject(QuestionButton.SERIALIZER);
            QuestionButton secondaryButton = (QuestionButton) reader.readNullableObject(QuestionButton.SERIALIZER);
            return new QuestionInstructions(questionId, image, title, description, primaryButton, secondaryButton);
        }

        @Override
        public final void writeBody(@NonNull Object object, BinaryWriter writer) throws IOException {
            QuestionInstructions value = (QuestionInstructions) object;
            writer.writeString(value.questionId);
            writer.writeNullableObject(value.image, ImageTypeRegistry.registry);
            writer.writeString(value.title);
            writer.writeString(value.description);
            writer.writeNullableObject(value.primaryButton, QuestionButton.SERIALIZER);
            writer.writeNullableObject(value.secondaryButton, QuestionButton.SERIALIZER);
        }
    };

    public static final Creator<QuestionInstructions> CREATOR = new Creator<QuestionInstructions>() {

        @Override
        public QuestionInstructions createFromParcel(Parcel parcel) {
            return (QuestionInstructions) ParcelUtils.readFromParcel(parcel, SERIALIZER);
        }

        @Override
        public QuestionInstructions[] newArray(int size) {
            return new QuestionInstructions[size];
        }
    };
    
    public final Image image;
    public final String title;
    public final String description;
    @NonNull
    public final String questionId;
    public final QuestionButton primaryButton;
    public final QuestionButton secondaryButton;

    public QuestionInstructions(@NonNull String questionId,
                                @Nullable Image image,
                                @Nullable String title,
                                @Nullable String description,
                                @Nullable QuestionButton primaryButton,
                                @Nullable QuestionButton secondaryButton) {
        // Only questionId is required. Every other argument is stored as given and may be null.
        Preconditions2.checkNotNullWithMessage(questionId, "questionId");
        this.questionId = questionId;
        this.image = image;
        this.title = title;
        this.description = description;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, SERIALIZER);
    }

    /**
     * Two instances with the same questionId are equal even if their image, text or buttons
     * differ. For example, ids "q1" and "q1" with different titles compare equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuestionInstructions)) return false;

        QuestionInstructions that = (QuestionInstructions) o;

        return questionId.equals(that.questionId);
    }

    @Override
    public final int hashCode() {
        // Hashes only questionId, which keeps hashCode consistent with equals.
        return HashUtils.hashCodeOf(questionId);
    }
}
