/*
 * Immutable value holding a layer id, a minimum and maximum zoom, a base URL, an extension and an
 * overlay flag. It is made Parcelable by handing both directions to the shared SERIALIZER.
 * writeToParcel passes this object to ParcelWriter, and CREATOR reads it back through ParcelUtils,
 * so the field order is defined in one place. Equality and hashing use the layer id alone.
 */
package com.cytadex.developeroptions;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import serialization.ParcelUtils;
import serialization.ParcelWriter;
import app.util3.Preconditions2;

public class ExtraTileLayer implements Parcelable {

    @NonNull
    public static final Creator<ExtraTileLayer> CREATOR = new Creator<ExtraTileLayer>() {
        @Override
        public ExtraTileLayer createFromParcel(Parcel parcel) {
            return ParcelUtils.readFromParcel(parcel, SERIALIZER);
        }

        @Override
        public ExtraTileLayer[] newArray(int size) {
            return new ExtraTileLayer[size];
        }
    };

    @NonNull
    public static final ExtraTileLayerSerializer SERIALIZER = new ExtraTileLayerSerializer();

    @NonNull
    public final String layerId;
    public final int minZoom;
    public final int maxZoom;
    @NonNull
    public final String baseUrl;
    @NonNull
    public final String extension;
    public final boolean isOverlay;

    /**
     * The parameter order differs from the field order: minZoom comes first and id second. baseUrl
     * and extension are both Strings, so swapping them still compiles. Only the three Strings go
     * through checkNotNull; the zoom values are not compared, so minZoom greater than maxZoom is
     * accepted.
     */
    public ExtraTileLayer(int minZoom, @NonNull String id, @NonNull String baseUrl, int maxZoom, boolean isOverlay, @NonNull String extension) {
        Preconditions2.checkNotNull(id, "id");
        this.layerId = id;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        Preconditions2.checkNotNull(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
        Preconditions2.checkNotNull(extension, "extension");
        this.extension = extension;
        this.isOverlay = isOverlay;
    }

    @Override
    public boolean equals(Object obj) {
        // Only layerId is compared, so two layers with the same id but different URLs or zooms are
        // equal, and a HashSet keeps just one of them.
        return obj instanceof ExtraTileLayer && ((ExtraTileLayer) obj).layerId.equals(this.layerId);
    }

    @Override
    public int hashCode() {
        // Hashing the same single field keeps hashCode consistent with equals.
        return this.layerId.hashCode();
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelWriter.writeToParcel(dest, this, SERIALIZER);
    }
}
