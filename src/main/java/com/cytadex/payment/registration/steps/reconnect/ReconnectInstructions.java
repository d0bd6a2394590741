/*
 * Holds the content of a reconnect step: an image, a title and a description, each of which may be
 * null. Its embedded SERIALIZER defines the binary layout for data version 0, and writeToParcel
 * and CREATOR both route through it. Unlike QuestionInstructions, equality and hashing cover all
 * three fields.
 */
package com.cytadex.payment.registration.steps.reconnect;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.core.model.image.ImageTypeRegistry;
import com.cytadex.core.model.image.Image;

import java.io.IOException;

import hashing.HashUtils;

import serialization.BinaryWriter;
import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;

import app.util3.CommonUtils2;

public class ReconnectInstructions implements Parcelable {

    public static final Creator<ReconnectInstructions> CREATOR = new Creator<ReconnectInstructions>() {

        @Override
        public ReconnectInstructions createFromParcel(Parcel parcel) {
            return (ReconnectInstructions) ParcelUtils.readFromParcel(parcel, SERIALIZER);
        }

        @Override
        public ReconnectInstructions[] newArray(int size) {
            return new ReconnectInstructions[size];
        }
    };

    /**
     * Field order is image, title, description. read and writeBody must keep that order in step.
     */
    public static final ObjectSerializer SERIALIZER = new
            ObjectSerializer(0, ReconnectInstructions.class) {

        @Override
        public final boolean isVersionSupported(int dataVersion) {
            return dataVersion == 0;
        }

        @NonNull
        @Override
        public final ReconnectInstructions read(ParcelReader reader, int formatVersion) throws IOException {
            // The image is decoded through ImageTypeRegistry.registry and may be absent, matching
            // writeNullableObject in writeBody.
            Image image = (Image) reader.readNullableObject(ImageTypeRegistry.registry);
            String title = reader.readString();
            String description = reader.readString();
            return new ReconnectInstructions(image, title, description);
        }

        @Override
        public final void writeBody(@NonNull Object object, BinaryWriter writer) throws IOException {
            ReconnectInstructions value = (ReconnectInstructions) object;
            writer.writeNullableObject(value.image, ImageTypeRegistry.registry);
            writer.writeString(value.title);
            writer.writeString(value.description);
        }
    };

    /**
     * Nothing is checked here, so any field may be null.
     */
    public ReconnectInstructions(final Image image, final String title, final String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }

    public final Image image;
    public final String title;
    public final String description;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, SERIALIZER);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReconnectInstructions)) return false;

        ReconnectInstructions that = (ReconnectInstructions) o;

        // Each field is compared with a null-safe equality, so two instances with all fields null
        // are equal.
        return CommonUtils2.equalsNullSafe(image, that.image) && CommonUtils2.equalsNullSafe(title, that.title) && CommonUtils2.equalsNullSafe(description, that.description);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes of the same three fields that equals compares, so equal objects hash
        // alike.
        return HashUtils.combine(HashUtils.hashCodeOf(image), HashUtils.hashCodeOf(title), HashUtils.hashCodeOf(description));
    }
}
