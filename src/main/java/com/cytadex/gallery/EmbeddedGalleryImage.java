/*
 * Holds one gallery image as its local file path and an optional capture location, and carries it
 * through Parcels and saved state. Parcelable support is delegated to the CODEC serializer:
 * writeToParcel writes through it and CREATOR reads back through it. Both therefore depend on the
 * field order and version number that CODEC defines. Identity rests on the file path alone.
 */
package com.cytadex.gallery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.cytadex.commons.geo.LatLonE6;

import java.io.IOException;

import serialization.ObjectSerializer;
import serialization.ParcelReader;
import serialization.ParcelUtils;
import serialization.ParcelWriter;
import serialization.BinaryWriter;

import app.util3.Preconditions2;

import hashing.HashUtils;

/**
 * A data structure to store images inside the EmbeddedGalleryFragment.
 */
public class EmbeddedGalleryImage implements Parcelable {

    /**
     * Used by the platform to rebuild instances, such as the list stored in the fragment's saved
     * state.
     */
    public static final Parcelable.Creator<EmbeddedGalleryImage> CREATOR = new Parcelable.Creator<EmbeddedGalleryImage>() {

        @Override
        public final EmbeddedGalleryImage createFromParcel(Parcel source) {
            return (EmbeddedGalleryImage) ParcelUtils.readFromParcel(source, CODEC);
        }

        @Override
        public final EmbeddedGalleryImage[] newArray(int size) {
            return new EmbeddedGalleryImage[size];
        }
    };

    /**
     * Version 0 format is the path string followed by the location object; read must take the
     * fields in that same order.
     */
    @NonNull
    public static final ObjectSerializer CODEC = new ObjectSerializer(0, EmbeddedGalleryImage.class) {
        @Override
        public final void writeBody(@NonNull Object value, BinaryWriter out) throws IOException {
            final EmbeddedGalleryImage data = (EmbeddedGalleryImage) value;
            out.writeString(data.filePath);
            out.writeObject(data.location, LatLonE6.WRITER);
        }

        @NonNull
        @Override
        public final EmbeddedGalleryImage read(ParcelReader in, int number) throws IOException {
            final String filePath = in.readString();
            LatLonE6 location = in.readObject(LatLonE6.READER);
            return new EmbeddedGalleryImage(location, filePath);
        }

        @Override
        public final boolean isVersionSupported(int number) {
            // Data written under any other version number is refused.
            return number == 0;
        }
    };

    /**
     * The full path to the image in the local storage.
     */
    @NonNull
    public final String filePath;

    /**
     * Optional user's location when the image was taken.
     */
    public final LatLonE6 location;

    public EmbeddedGalleryImage(LatLonE6 location, @NonNull String filePath) {
        // A null path is rejected here, so equals and hashCode can rely on filePath.
        Preconditions2.checkNotNullWithMessage(filePath, "filePath");

        this.filePath = filePath;
        this.location = location;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            // Location is ignored, so two images with the same path and different locations are
            // equal.
            return filePath.equals(((EmbeddedGalleryImage) obj).filePath);
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same single field that equals compares, which keeps the two consistent.
        return HashUtils.hash(filePath);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, CODEC);
    }
}
